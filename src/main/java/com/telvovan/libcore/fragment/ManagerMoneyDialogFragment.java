/*
 * Shows a message dialog with an optional title and up to two content lines taken from its
 * arguments, closed by an OK button. getContentView inflates the data-bound layout and hands the
 * fragment to the binding for clicks. initData then styles the window and fills the texts, so it
 * needs the binding made in getContentView.
 */
package com.telvovan.libcore.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.telvovan.commonlib.util.AppUtils;
import com.telvovan.libcore.R;
import com.telvovan.libcore.base.BaseFragment;
import com.telvovan.libcore.binding.FragmentManagerMoneyBinding;

public class ManagerMoneyDialogFragment extends BaseFragment{

    private FragmentManagerMoneyBinding binding;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected View getContentView(LayoutInflater inflater, LinearLayout contentLayout) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_manager_money, contentLayout, false);
        binding.setFragment(this);
        return binding.getRoot();
    }

    @Override
    protected void initData() {

        // The title bar is dropped and a tap outside does not close the dialog.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(false);
        Window window = getDialog().getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setBackgroundDrawableResource(R.drawable.bg_round_ffffff);
        WindowManager.LayoutParams attributes = window.getAttributes();
        // The width is four fifths of the screen, e.g. 1080 px gives 1080 * 4 / 5 = 864 px;
        // multiplying first keeps integer division from losing precision early.
        attributes.width = AppUtils.getScreenWidth(getActivity()) * 4 / 5;

        showContentView();

        // Each of the three texts is set to GONE when its argument is null or empty, so it takes
        // no space; otherwise it shows the argument text.
        if(TextUtils.isEmpty(getArguments().getString("manager_money_title"))){
            binding.titleText.setVisibility(View.GONE);
        }else{
            binding.titleText.setText(getArguments().getString("manager_money_title"));
        }

        if(TextUtils.isEmpty(getArguments().getString("manager_money_content"))){
            binding.contentText.setVisibility(View.GONE);
        }else{
            binding.contentText.setText(getArguments().getString("manager_money_content"));
        }

        if(TextUtils.isEmpty(getArguments().getString("manager_money_content2"))){
            binding.contentText2.setVisibility(View.GONE);
        }else{
            binding.contentText2.setText(getArguments().getString("manager_money_content2"));
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // In this method only the OK button closes the dialog; other ids fall through after the
        // base handling above.
        if(v.getId() == R.id.tv_ok){
            dismiss();
        }
    }

    @Override
    protected void emptyClick() {

    }

}
