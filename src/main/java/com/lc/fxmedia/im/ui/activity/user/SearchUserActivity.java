/*
 * Lets the user type a keyword and run a user search from the keyboard's search action. A
 * non-empty trimmed keyword is sent through a new SearchUserDao; a hit opens the result screen and
 * closes this one, while a miss shows the empty view. Any later edit to the text hides the empty
 * view again through a TextWatcher that is removed in onDestroy.
 */
package com.lc.fxmedia.im.ui.activity.user;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lc.fxmedia.R;
import com.lc.fxmedia.activity.BaseActivity;
import com.lc.fxmedia.im.IMController;
import com.lc.fxmedia.im.dao.SearchUserDao;
import com.lc.fxmedia.im.entity.SearchUserEntity;
import com.lc.fxmedia.utils.ToastUtils;
import com.lc.fxmedia.utils.Utils;
import com.zcx.helper.http.AsyCallBack;

public class SearchUserActivity extends BaseActivity {


    @BindView(R.id.et)
    EditText et;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;
    private TextListener textListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_user);
        ButterKnife.bind(this);
        initSearch();
        // The empty view starts hidden and is shown only after a search that finds nothing.
        ll_empty.setVisibility(View.GONE);

    }

    @Override
    protected void onDestroy() {
        // Detaches the watcher created in initSearch before the activity is torn down.
        et.removeTextChangedListener(textListener);
        textListener = null;
        super.onDestroy();
    }


    @OnClick(R.id.tv_cancel)
    public void onViewClicked() {
        finish();
    }




    private void initSearch() {
        // Pushes the top bar below the status bar by setting its top margin to the status bar
        // height.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) ll.getLayoutParams();
        params.topMargin = Utils.getStatusBarHeight(context);
        ll.setLayoutParams(params);

        // The watcher is kept in a field so onDestroy can remove the same instance.
        et.addTextChangedListener(textListener = new TextListener());

        et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Other editor actions return false and are left to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String s = et.getText().toString().trim();
                    // A blank or whitespace-only keyword shows the field's hint as a toast and
                    // sends no request; e.g. "  " trims to "" and stops here.
                    if (TextUtils.isEmpty(s)) {
                        ToastUtils.showShort(et.getHint().toString());
                        return false;
                    }
                    getData(s);
                    return true;
                }
                return false;
            }
        });

    }

    /**
     * 关键字搜索
     */
    private void getData(String s) {

        // A new DAO is built for each search, so every submission sends a fresh request with its
        // own keyword.
        SearchUserDao searchUserDao = new SearchUserDao(new AsyCallBack<SearchUserEntity>() {
            @Override
            public void onSuccess(String toast, int what, Object o, SearchUserEntity baseEntity) throws Exception {
                // A code of "0" with a non-null result counts as a hit; a "0" with a null result
                // and any other code both show the empty view.
                if (baseEntity.code.equals("0")) {
                    if (baseEntity.result != null) {
                        IMController.startSearchUserInfo(context, baseEntity.result, "0");
                        // Closes the search screen once the result screen has been started, so
                        // going back skips it.
                        finish();
                    } else {
                        ll_empty.setVisibility(View.VISIBLE);
                    }

                } else {
                    ll_empty.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFail(String toast, int what, Object o) throws Exception {
                ToastUtils.showShort(toast);
            }


        });

        searchUserDao.keywords = s;
        searchUserDao.execute();
    }

    public class TextListener implements TextWatcher {


        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {


        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        /**
         * Any edit clears the "no result" state left by the last search.
         */
        @Override
        public void afterTextChanged(Editable s) {
            ll_empty.setVisibility(View.GONE);
        }
    }
}
