/*
 * Part of the stand-in for the app's backend (see ServerReplacement): one request as the routes
 * read it.
 */
package com.telvovan.server;

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

/**
 * The query, the url-encoded form and the multipart text parts all land in fields; multipart
 * parts with a file name land in files.
 */
public class Request {
    private static final Pattern NAME = Pattern.compile("name=\"([^\"]*)\"");
    private static final Pattern FILE_NAME = Pattern.compile("filename=\"([^\"]*)\"");
    private static final Pattern BOUNDARY = Pattern.compile("boundary=\"?([^\";]+)");

    /** The path without its leading slash. */
    public final String path;
    public final Headers headers;
    public final Map<String, String> fields = new HashMap<>();
    public final Map<String, byte[]> files = new HashMap<>();
    /** The same files by their file names, so that parts sharing one name all stay. */
    public final Map<String, byte[]> uploads = new HashMap<>();

    Request(HttpExchange exchange) throws IOException {
        path = exchange.getRequestURI().getPath().substring(1);
        headers = exchange.getRequestHeaders();
        readForm(exchange.getRequestURI().getRawQuery());
        byte[] body = exchange.getRequestBody().readAllBytes();
        String type = headers.getFirst("Content-Type");
        if (type == null) {
            return;
        }
        Matcher boundary = BOUNDARY.matcher(type);
        if (type.startsWith("multipart/") && boundary.find()) {
            readParts(new String(body, StandardCharsets.ISO_8859_1), "--" + boundary.group(1));
        } else if (type.startsWith("application/x-www-form-urlencoded")) {
            readForm(new String(body, StandardCharsets.UTF_8));
        }
    }

    public String field(String name) {
        return fields.get(name);
    }

    /** A field that holds JSON, read as the type. */
    public <T> T json(String name, Class<T> type) {
        return ServerReplacement.GSON.fromJson(field(name), type);
    }

    /** The page (counted from 1) that the field names, of size items of the list. */
    public <T> List<T> page(List<T> list, String numberField, int size) {
        return list.stream().skip((Integer.parseInt(field(numberField)) - 1L) * size).limit(size).collect(Collectors.toList());
    }

    public String header(String name) {
        return headers.getFirst(name);
    }

    /** A URL on this server, at the address the app reached it by. */
    public String url(String path) {
        return "http://" + header("Host") + "/" + path;
    }

    private void readForm(String form) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            fields.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    /** The body is read as ISO-8859-1 so that each char is one byte of it. */
    private void readParts(String body, String boundary) {
        for (String part : body.split(Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String head = part.substring(0, split);
            byte[] content = part.substring(split + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
            Matcher name = NAME.matcher(head);
            if (!name.find()) {
                continue;
            }
            Matcher fileName = FILE_NAME.matcher(head);
            if (fileName.find()) {
                files.put(name.group(1), content);
                uploads.put(fileName.group(1), content);
            } else {
                fields.put(name.group(1), new String(content, StandardCharsets.UTF_8));
            }
        }
    }
}
