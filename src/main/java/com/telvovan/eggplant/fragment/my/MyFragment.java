/*
 * Shows the user's name and phone from GlobalData on the "my" tab, and keeps them current from
 * three sources. Pull-to-refresh reloads them through MyPresenter. EventBus delivers login, logout
 * and fresh-user-info events. A newer MyPresenter result also updates them. All three paths end in
 * showUser, the one place that renders the header. Rows that need a user send guests to login. The
 * message row loads the unread summary through NewsListPresenter, and showNewsList then opens the
 * message screen. The fragment registers with EventBus when its view is built and unregisters in
 * onDestroy.
 */
package com.telvovan.eggplant.fragment.my;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.telvovan.commonlib.util.SpUtil;
import com.telvovan.eggplant.R;
import com.telvovan.eggplant.activity.LoanHistory.LoanHistoryActivity;
import com.telvovan.eggplant.activity.main.MainActivity;
import com.telvovan.eggplant.activity.news.News.NewsListContract;
import com.telvovan.eggplant.activity.news.News.NewsListPresenter;
import com.telvovan.eggplant.activity.news.News.NewsViewActivity;
import com.telvovan.eggplant.activity.repaymentHistory.RepaymentHistoryActivity;
import com.telvovan.eggplant.activity.setting.SettingActivity;
import com.telvovan.eggplant.binding.FragmentMyBinding;
import com.telvovan.eggplant.utils.Navigator;
import com.telvovan.libcore.activity.FeedBack.FeedbackActivity;
import com.telvovan.libcore.base.BaseFragment;
import com.telvovan.libcore.config.GlobalData;
import com.telvovan.libcore.config.PrefKeys;
import com.telvovan.libcore.model.NoReadNewsBean;
import com.telvovan.libcore.model.UserInfoBean;
import com.telvovan.libcore.model.event.LoginOKEvent;
import com.telvovan.libcore.model.event.LogoutEvent;
import com.telvovan.libcore.model.event.UserInfoOKEvent;
import com.telvovan.libcore.view.ServerMobileDialog;

import java.util.ArrayList;
import java.util.List;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * "My" tab: the user's name and phone, and the rows to the records, messages, feedback, customer
 * service and settings.
 */
public class MyFragment extends BaseFragment implements MyContract.MyView, NewsListContract.NewsListView {
    private FragmentMyBinding binding;
    private MyPresenter presenter;
    private NewsListPresenter newsPresenter;

    @Override
    protected View getContentView(LayoutInflater inflater, LinearLayout parent) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_my, parent, false);
        binding.setFragment(this);
        // Registration is paired with the unregister in onDestroy; the subscriber methods below
        // run on the main thread.
        EventBus.getDefault().register(this);
        return binding.getRoot();
    }

    @Override
    protected void initData() {
        showContentView();
        presenter = new MyPresenter(this);
        newsPresenter = new NewsListPresenter(this);
        binding.refreshLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A guest has nothing to reload, so the spinner is closed at once instead of
                // waiting for a callback that never comes.
                if (GlobalData.isLoggedIn) {
                    // The token is what goes in as loadUserInfo's uid argument.
                    presenter.loadUserInfo(GlobalData.token);
                } else {
                    binding.refreshLayout.refreshComplete();
                }
            }
        });
        // First render of the header from whatever GlobalData holds now.
        showUser();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            MainActivity.currentTag = MainActivity.myTag;
        }
    }

    /**
     * The main screen stores the fetched user info in prefs and posts this event; it is read back
     * into GlobalData here, where the screens that need the bank card read it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserInfoOKEvent(UserInfoOKEvent event) {
        // With no stored info, the default "{}" makes Gson build a Res with all fields null,
        // instead of leaving userInfoRes null.
        GlobalData.userInfoRes = new Gson().fromJson(SpUtil.getInstance().getString(PrefKeys.userInfoBeanResKey, "{}"), UserInfoBean.Res.class);
        showUser();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginOKEvent(LoginOKEvent event) {
        showUser();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogoutEvent(LogoutEvent event) {
        showUser();
    }

    /**
     * The name falls back to the login name until the user info holds one; a guest sees the login
     * prompt.
     */
    private void showUser() {
        if (GlobalData.isLoggedIn) {
            String name = GlobalData.userInfoRes.getUname();
            // An empty uname, for example before personal info is filled in, shows the login name
            // saved in prefs instead.
            binding.tvName.setText(TextUtils.isEmpty(name) ? SpUtil.getInstance().getString(PrefKeys.loginNameKey, "") : name);
            binding.tvPhone.setText(GlobalData.mobile);
        } else {
            // A guest's name slot shows the login/register prompt, and the phone is cleared so a
            // logged-out user's number does not linger.
            binding.tvName.setText(R.string.egg_login_register);
            binding.tvPhone.setText("");
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Feedback and customer service work for guests; the other rows need a user.
        switch (v.getId()) {
            // These two rows return here, so they skip the login check below.
            case R.id.rl_item4:
                startActivity(new Intent(mContext, FeedbackActivity.class));
                return;
            case R.id.rl_item5:
                new ServerMobileDialog(mContext);
                return;
        }
        // Every row not handled above needs a logged-in user.
        if (!GlobalData.isLoggedIn) {
            Navigator.startLogin(mActiviy);
            return;
        }
        switch (v.getId()) {
            case R.id.rl_item1:
                startActivity(new Intent(mContext, LoanHistoryActivity.class));
                break;
            case R.id.rl_item2:
                startActivity(new Intent(mContext, RepaymentHistoryActivity.class));
                break;
            case R.id.rl_item3:
                // The message screen opens with the unread summary it lists.
                showProgressDialog();
                // The reply comes back through showNewsList.
                newsPresenter.loadUnreadNews();
                break;
            case R.id.rl_item6:
                startActivity(new Intent(mContext, SettingActivity.class));
                break;
        }
    }

    @Override
    public void showNewsList(List<NoReadNewsBean> newsBeans) {
        Intent intent = new Intent(mContext, NewsViewActivity.class);
        // putParcelableArrayListExtra takes an ArrayList, so the list is copied into one.
        intent.putParcelableArrayListExtra("newsbean", new ArrayList<>(newsBeans));
        startActivity(intent);
    }

    @Override
    public void onUserInfoLoaded(UserInfoBean.Res res) {
        // The spinner is closed on success and on failure alike.
        binding.refreshLayout.refreshComplete();
        // Replaces the cached info that other screens read; MyPresenter has already written the
        // same data to prefs.
        GlobalData.userInfoRes = res;
        showUser();
    }

    @Override
    public void onUserInfoFailed(String message) {
        binding.refreshLayout.refreshComplete();
        showToast(message);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Without this the bus would keep calling a destroyed fragment.
        EventBus.getDefault().unregister(this);
        // Both presenters are null if initData never ran.
        if (presenter != null) {
            presenter.detachView();
        }
        if (newsPresenter != null) {
            newsPresenter.detachView();
        }
    }
}
