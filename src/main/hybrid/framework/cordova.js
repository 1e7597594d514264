// Cordova's page side, in its plainest form: cordova.exec hands a call to the app's plugins
// (_cordovaNative is the app's PluginManager), and the app answers through cordova.callbackFromNative.
// "deviceready" fires once this is loaded (the app adds it to each page when the page has loaded).
(function () {
    var callbacks = {};
    var nextId = 0;
    window.cordova = {
        exec: function (success, fail, service, action, args) {
            var id = service + nextId++;
            callbacks[id] = {success: success, fail: fail};
            _cordovaNative.exec(service, action, id, JSON.stringify(args || []));
        },
        // callbacks are kept: a button set up by a call answers each time it is clicked
        callbackFromNative: function (id, ok, message) {
            var callback = callbacks[id] && callbacks[id][ok ? 'success' : 'fail'];
            if (callback) {
                callback(message);
            }
        }
    };
    var ready = document.createEvent('Event');
    ready.initEvent('deviceready', false, false);
    document.dispatchEvent(ready);
})();
