/*
 * Adds a "拨打电话" entry to the RongCloud input extension panel that places a phone call to the other
 * member of the conversation. A click stores the hosting activity, conversation type and target
 * id, then shows a fraud warning dialog. Confirming that dialog runs checkPermissions. If
 * CALL_PHONE and READ_PHONE_STATE are both granted, it dials at once. Otherwise it shows an
 * explanation dialog and makes a runtime request, offering the app settings page if the user
 * denies. Dialing looks up the target member's details asynchronously, checks the returned phone
 * number against an 11-digit mobile pattern, and starts a direct call. Because
 * getPhoneNumberAndCall reads the targetId stored by onClick, onClick must run before any dialing
 * path.
 */
package com.lc.fxmedia.im.ui.message;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.util.TypedValue;

import com.blankj.utilcode.util.PermissionUtils;
import com.lc.fxmedia.R;
import com.lc.fxmedia.im.dao.MemberDetailDao;
import com.lc.fxmedia.im.entity.BaseEntity;
import com.lc.fxmedia.im.entity.UserEntity;
import com.lc.fxmedia.rider.rdialog.MyStyleDialog;
import com.lc.fxmedia.utils.SnackBarUtil;
import com.lc.fxmedia.utils.ToastUtils;
import com.zcx.helper.http.AsyCallBack;

import io.rong.imkit.RongExtension;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imkit.plugin.IPluginRequestPermissionResultCallback;
import io.rong.imkit.utilities.PermissionCheckUtil;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CallUpPlugin implements IPluginModule, IPluginRequestPermissionResultCallback
{
    /**
     * Overwritten on every onClick. onRequestPermissionResult reads context and
     * getPhoneNumberAndCall reads targetId, so both rely on a prior click.
     */
    private Context context;
    private String targetId;
    private Conversation.ConversationType conversationType;
    private static final String TAG = "CallUpPlugin";
    //拨打电话权限 requestCode
    private static final int REQEUST_CODE_CALL_PHONE = 101;

    private ArrayList<String> allMembers;


    @Override
    public Drawable obtainDrawable(Context context)
    {
        return ContextCompat.getDrawable(context, R.drawable.rc_phone_call_bg);
    }

    @Override
    public String obtainTitle(Context context)
    {
        return "拨打电话";
    }


    @Override
    public void onClick(final Fragment currentFragment, final RongExtension extension)
    {
        Log.i("融云资料", extension.getTargetId() + "-------------------------------------------");

        // Stores the hosting activity, later used when building the permission failure message.
        context = currentFragment.getActivity();
        conversationType = extension.getConversationType();
        targetId = extension.getTargetId();

        // The state above must be set before the dialog, since the call path it leads to reads
        // targetId.
        showCallDialog(extension);

    }


    public void checkPermissions(final RongExtension extension)
    {
        // Both permissions must already be granted to skip straight to dialing. If either is
        // missing, the explanation dialog is shown first.
        if (!PermissionUtils.isGranted(Manifest.permission.CALL_PHONE, Manifest.permission.READ_PHONE_STATE))
        {

            // Casts the extension's context to Activity, so this path requires the extension to be
            // hosted in an Activity.
            MyStyleDialog myStyleDialog = new MyStyleDialog(((Activity) extension.getContext()), "拨打电话权限授权说明", "您需要授权【拨打电话】权限才能正常通话", "取消", "授权")
            {
                @Override
                protected void onCancel()
                {
                    dismiss();
                }

                @Override
                protected void OnConfirm()
                {

                    Activity activity = extension.getFragment().getActivity();

                    // Shows a usage note anchored to the activity's root content view while the
                    // system permission prompt is up.
                    SnackBarUtil.show(activity, activity.findViewById(android.R.id.content), "拨打电话权限使用说明", "用于向好友拨打电话功能");

                    // The request is asynchronous; onGranted or onDenied runs after the user
                    // answers the system prompt.
                    PermissionUtils.permission(Manifest.permission.CALL_PHONE, Manifest.permission.READ_PHONE_STATE)
                            .callback(new PermissionUtils.SimpleCallback()
                            {
                                @Override
                                public void onGranted()
                                {
                                    // Removes the usage note before the call starts.
                                    SnackBarUtil.dismiss();
                                    getPhoneNumberAndCall(extension);
                                }

                                @Override
                                public void onDenied()
                                {
                                    // After a denial, offers a second dialog that can jump to the
                                    // app's settings page to enable the permission by hand.
                                    MyStyleDialog myStyleDialogChild = new MyStyleDialog((Activity) extension.getContext(), "拨打电话权限未开启", "您拒绝了授权权限，请开启权限", "取消", "去设置")
                                    {
                                        @Override
                                        protected void onCancel()
                                        {
                                            SnackBarUtil.dismiss();
                                            dismiss();
                                        }

                                        @Override
                                        protected void OnConfirm()
                                        {
                                            SnackBarUtil.dismiss();
                                            Intent intent = new Intent();
                                            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                            // NO_HISTORY keeps the settings screen off the back
                                            // stack once the user leaves it.
                                            intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                                            // A "package" URI with this app's package name opens
                                            // this app's own details page.
                                            intent.setData(Uri.fromParts("package", extension.getContext().getPackageName(),
                                                    null));
                                            extension.getContext().startActivity(intent);
                                            dismiss();
                                        }
                                    };
                                    myStyleDialogChild.show();
                                }
                            }).request();

                    // The explanation dialog closes right after the request is issued; the outcome
                    // arrives later through the callbacks above.
                    dismiss();

                }
            };

            //弹窗
            myStyleDialog.show();

        }
        else
        {
            getPhoneNumberAndCall(extension);
        }
    }

    @Override
    public boolean onRequestPermissionResult(
            Fragment fragment, RongExtension extension,
            int code, String[] permissions, int[] grantResults)
    {
        // Re-checks the permissions named in the result, rather than the request code, to decide
        // whether to dial. The method returns true in both branches.
        if (PermissionCheckUtil.checkPermissions(fragment.getActivity(), permissions))
        {
            //权限开启
            getPhoneNumberAndCall(extension);

        }
        else
        {
            //权限未开启
            extension.showRequestPermissionFailedAlter(PermissionCheckUtil.getNotGrantedPermissionMsg(context, permissions, grantResults));
        }
        return true;
    }

    /**
     * Warns the user about unreachable numbers and transfer fraud before any permission check or
     * lookup happens.
     */
    public void showCallDialog(final RongExtension extension)
    {

        MyStyleDialog phoneNumDialog = new MyStyleDialog(((Activity) extension.getContext()), "是否拨打对方电话",
                "温馨提醒：若对方提供的联系电话无法接通、频繁关机，请提高警惕，切勿转账，谨防电信诈骗！", "取消", "拨打")
        {

            @Override
            protected void onCreate(Bundle savedInstanceState)
            {
                super.onCreate(savedInstanceState);

                // Restyled after super.onCreate so that the second content line shows as red 12sp
                // text in the default typeface.
                dialogContent02.setTextColor(Color.RED);
                dialogContent02.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f);
                dialogContent02.setTypeface(Typeface.DEFAULT);
            }

            @Override
            protected void OnConfirm()
            {
                //校验拨打电话权限
                checkPermissions(extension);
                // The permission dialogs opened by checkPermissions are separate instances, so
                // closing this one does not close them.
                dismiss();
            }

            @Override
            protected void onCancel()
            {
                dismiss();
            }
        };

        phoneNumDialog.show();
    }

    //打电话
    public void getPhoneNumberAndCall(final RongExtension extension)
    {

        // With a null or empty targetId nothing is requested and no message is shown.
        if (targetId != null && !targetId.isEmpty())
        {

            // The member detail lookup is asynchronous; its callbacks decide whether a call is
            // placed.
            MemberDetailDao memberDetailDao = new MemberDetailDao(targetId, new AsyCallBack<BaseEntity<UserEntity>>()
            {

                @Override
                public void onEnd(String toast, int type) throws Exception
                {
                    super.onEnd(toast, type);
                }

                @Override
                public void onSuccess(String toast, int type, Object o, final BaseEntity<UserEntity> baseEntity) throws Exception
                {
                    // Only a response code of "0" leads to a call; any other code ends silently.
                    if (baseEntity.code.equals("0"))
                    {
                        final String phoneNum = baseEntity.result.phone;

                        // Accepts exactly 11 digits: a leading 1, then 3–9, then nine more digits.
                        // For example, "13912345678" matches, while "12345678901" fails on its
                        // second digit.
                        Pattern pattern = Pattern.compile("^1[3-9]\\d{9}$");

                        Matcher matcher = pattern.matcher(phoneNum);

                        if (matcher.matches())
                        {
                            // ACTION_CALL dials immediately without a dialer confirmation step,
                            // which is why CALL_PHONE was checked on every path that reaches this
                            // method.
                            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNum));
                            extension.getFragment().startActivity(intent);
                        }
                        else
                        {
                            ToastUtils.showShort("手机号不合规");
                        }
                    }
                }

                @Override
                public void onFail(String toast, int type, Object o) throws Exception
                {

                    // Shows the failure text supplied by the request helper.
                    ToastUtils.showShort(toast);
                }
            });
            memberDetailDao.execute();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {

    }
}
