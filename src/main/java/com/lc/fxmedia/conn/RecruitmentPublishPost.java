/*
 * Publishes a listing to intermediary/publish, carrying title, content, contact, area, type and
 * image fields, and maps the reply to BaseModel through JsonUtil. The parser does not check the
 * code. Only a mapping exception produces null, after the stack trace is printed.
 */
package com.lc.fxmedia.conn;

import com.lc.fxmedia.entity.BaseModel;
import com.lc.fxmedia.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("intermediary/publish")
public class RecruitmentPublishPost extends BaseAsyPostForm<BaseModel> {

public  String	title;//	标题
public  String	content;//	内容
public  String	contact;//	联系人
public  String	phone;//	手机号
public int	area_id;//	地区id
public  String	address;//	详细地址
public int	type;//	类型
public  String	multiple_file;//	图片

    public RecruitmentPublishPost(AsyCallBack<BaseModel> back) {
        super(back);
    }

    @Override
    protected BaseModel parser(JSONObject t) throws Exception {
        super.parser(t);
        try {
            BaseModel info = JsonUtil.parseJsonToBean(t.toString(), BaseModel.class);
            return info;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
