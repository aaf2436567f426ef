/*
 * Serves the label screen's three actions through AllLabelModel. Each request's result is posted
 * on the main thread and disposed with the view's lifecycle. Status 200 counts as success, any
 * other status shows the server's message, and transport errors go to onServerError. publish
 * checks skills, then pictures. It then builds form bodies for content and topic and one multipart
 * part per image before calling the model.
 */
package com.sw.selfpropelledboat.presenter;

import android.text.TextUtils;

import com.sw.selfpropelledboat.base.BasePresenter;
import com.sw.selfpropelledboat.contract.IAllLabelContract;
import com.sw.selfpropelledboat.model.AllLabelModel;
import com.sw.selfpropelledboat.net.RxScheduler;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 全部技能标签：加载标签树，保存选择的技能（completed），或带上标签发布创作（publish）
 */
public class AllLabelPresenter extends BasePresenter<IAllLabelContract.IAllLabelView>
        implements IAllLabelContract.IAllLabelPresenter {

    /**
     * Media type for the plain text parts, content and topic.
     */
    private static final MediaType FORM = MediaType.parse("application/x-www-form-urlencoded; charset=utf-8");

    private AllLabelModel mModel;

    public AllLabelPresenter() {
        mModel = new AllLabelModel();
    }

    /**
     * 获取技能标签列表
     */
    @Override
    public void skillList() {
        mModel.skillList()
                .compose(RxScheduler.obsIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    if (bean.getStatus() == 200) {
                        mView.onLabelList(bean.getData());
                    } else {
                        mView.onFail(bean.getMsg());
                    }
                }, e -> mView.onServerError(e));
    }

    /**
     * 保存选择的技能标签，至少选一个
     */
    @Override
    public void completed(List<Integer> pic) {
        if (pic == null || pic.isEmpty()) {
            mView.onSkillEmpty();
            return;
        }
        // Each element is unboxed, so the list must not contain null.
        int[] skillIds = new int[pic.size()];
        for (int i = 0; i < pic.size(); i++) {
            skillIds[i] = pic.get(i);
        }
        mModel.addSkill(skillIds)
                .compose(RxScheduler.obsIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    if (bean.getStatus() == 200) {
                        mView.onSelectSkillSuccess();
                    } else {
                        mView.onSelectSkillFailure(bean.getMsg());
                    }
                }, e -> mView.onServerError(e));
    }

    /**
     * 发布创作：内容、话题、图片和所选标签
     */
    @Override
    public void publish() {
        // Skills are checked before pictures, so with both missing only the skill error shows.
        int[] skillIds = mView.getSkiil();
        if (skillIds == null || skillIds.length == 0) {
            mView.onCreationSkillEmpty();
            return;
        }
        List<String> picList = mView.getPic();
        if (picList == null || picList.isEmpty()) {
            mView.onFail("请至少选择一张图片");
            return;
        }
        String content = mView.getCreationContent();
        String topic = mView.getTopic();
        // A null content is sent as an empty string rather than being dropped.
        RequestBody contentBody = RequestBody.create(FORM, content == null ? "" : content);
        // 没有话题时不发送 topic
        RequestBody topicBody = TextUtils.isEmpty(topic) ? null : RequestBody.create(FORM, topic);

        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (String path : picList) {
            File file = new File(path);
            // Every image goes under the same part name "file"; the server receives them as
            // repeated fields in list order.
            builder.addFormDataPart("file", encodeHeadInfo(file.getName()),
                    RequestBody.create(MediaType.parse("multipart/form-data"), file));
        }
        // The multipart body is built only to extract its parts, because the model takes a list of
        // parts.
        List<MultipartBody.Part> parts = builder.build().parts();

        mModel.publishCreation(parts, contentBody, topicBody, skillIds)
                .compose(RxScheduler.obsIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    if (bean.getStatus() == 200) {
                        mView.onSuccessCreation(bean.getMsg());
                    } else {
                        mView.onFail(bean.getMsg());
                    }
                }, e -> {
                    // onFail 让发布按钮可以再点
                    mView.onServerError(e);
                    mView.onFail("");
                });
    }

    /**
     * OkHttp 的 Content-Disposition 头不接受控制字符和非 ASCII 字符，文件名先转义
     */
    private static String encodeHeadInfo(String headInfo) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0, length = headInfo.length(); i < length; i++) {
            char c = headInfo.charAt(i);
            if (c <= '\u001F' || c >= '\u007F') {
                sb.append(String.format("\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }
}
