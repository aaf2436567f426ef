/*
 * Backs the profile editing screen. It opens a single-image picker with square cropping, loads a
 * city list from the app's assets away from the main thread, uploads the edited profile fields
 * with an optional avatar file as multipart, fetches the user's home data and shows a selection
 * dialog. Profile values are pulled from the view at call time rather than stored here. The
 * network calls share one pattern: status 200 goes to a success callback, other statuses go to
 * failure with the message, and errors go to onServerError.
 */
package com.sw.selfpropelledboat.presenter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.sw.selfpropelledboat.R;
import com.sw.selfpropelledboat.base.BaseBean;
import com.sw.selfpropelledboat.base.BasePresenter;
import com.sw.selfpropelledboat.bean.LocationBean;
import com.sw.selfpropelledboat.contract.IEditDataContract;
import com.sw.selfpropelledboat.model.EditDataModel;
import com.sw.selfpropelledboat.net.RxScheduler;
import com.sw.selfpropelledboat.ui.activity.mine.EditDataActivity;
import com.sw.selfpropelledboat.ui.widget.SelectDialog;
import com.sw.selfpropelledboat.utils.GlideEngine;
import com.sw.selfpropelledboat.utils.RetrofitRequestBodyUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class EditDataPresenter extends BasePresenter<IEditDataContract.IEditDataView> implements IEditDataContract.IEditDataPresenter {
    /**
     * The concrete activity that hosts the picker and the dialogs and supplies the assets.
     */
    private EditDataActivity mActivity;
    private EditDataModel mModel;
    public EditDataPresenter(EditDataActivity activity) {
        mActivity=activity;
        mModel=new EditDataModel();
    }

    /**
     * 选择图片
     */
    @Override
    public void selectPhoto() {
        // Nothing is returned here; the activity must handle request code 188 to receive the
        // cropped image.
        PictureSelector.create(mActivity)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(1)// 最大选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(3)// 每行显示个数
                .selectionMode(1)// 单选
                .previewImage(true)// 是否可预览图片
                .isCamera(true)// 是否显示拍照按钮
                .rotateEnabled(true)// 是否可旋转图片
                .scaleEnabled(true)// 是否可缩放图片
                .enableCrop(true)// 是否裁剪
                .cutOutQuality(90)// 裁剪输出质量
                .withAspectRatio(1, 1)// 裁剪比例
                .loadImageEngine(new GlideEngine())// 图片加载引擎
                .imageFormat(".png")// 拍照保存图片格式后缀
                .minimumCompressSize(1000)// 小于1000kb的图片不压缩
                .compress(true)// 是否压缩
                .forResult(188);// 结果回调onActivityResult code

    }

    /**
     * 解析json
     */
    @Override
    public void parseCityJson() {
        // Reads city.json from assets on an io thread, joins its lines with no separator, and
        // emits the whole text once without ever calling onComplete.
        Observable.create((ObservableEmitter<String> emitter) -> {
            try {
                InputStream is = mActivity.getAssets().open("city.json");
                BufferedReader reader = new BufferedReader(new InputStreamReader(is, StandardCharsets.UTF_8));
                StringBuffer buffer = new StringBuffer();
                String line;
                while ((line = reader.readLine()) != null) {
                    buffer.append(line);
                }
                reader.close();
                emitter.onNext(buffer.toString());
            } catch (IOException e) {
                e.printStackTrace();
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String s) {
                        // Gson parses the text into a list of LocationBean on the main thread; a
                        // null result, as Gson gives for empty text, is skipped.
                        List<LocationBean> issueCity =
                                new Gson().fromJson(s, new TypeToken<List<LocationBean>>() {
                                }.getType());
                        if (issueCity != null) {
                            mView.onParseCitySuccess(issueCity);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * 修改个人资料
     */
    @Override
    public void updateMineData() {
        // Values are read from the view at call time, with getIdentity filling "identity" and
        // getAge filling "birth".
        HashMap<String,Object> params=new HashMap<>();
        String address = mView.getAddress();
        String birth = mView.getIdentity();
        String nickname = mView.getName();
        String sex = mView.getSex();
        String intr = mView.getIntroduce();
        String year = mView.getAge();
        String headImg = mView.getFile();

        params.put("nickname",nickname);
        params.put("identity",birth);
        params.put("sex",sex);
        params.put("address",address);
        params.put("introduce",intr);
        params.put("birth",year);

        // The text fields become a map of request bodies before the optional file part is built.
        Map<String, RequestBody> body = RetrofitRequestBodyUtil.getRequestBodyMap(params);
        // part stays null when the avatar path is empty, and in that case it is passed to the
        // model as null.
        MultipartBody.Part part=null;
        if (!TextUtils.isEmpty(headImg)){
            File file=new File(headImg);
            // Sent under the form field "file", using the file's own name as the upload filename.
            part = MultipartBody.Part.createFormData("file", file.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), file));
            RetrofitRequestBodyUtil.getRequestBodyMap(params);
        }
        mModel.updateMineData(body,part)
                .compose(RxScheduler.obsIoMain())
                .as(mView.bindAutoDispose())
                .subscribe((Consumer<BaseBean>) result -> {
                    if (result.getStatus() == 200) {
                        mView.updateSuccess(result.getMsg());
                    } else {
                        mView.failure(result.getMsg());
                    }
                }, (Consumer<Throwable>) throwable -> mView.onServerError(throwable));
    }


    /**
     * 获取首页信息
     */
    @Override
    public void requestMyHome(String phone) {
        // phone identifies the user whose home data is fetched; only the data payload of a 200
        // response goes to onMyHomeSuccess.
        mModel.requestMyHome(phone)
                .compose(RxScheduler.obsIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(result -> {
                    if(result.getStatus()==200){
                        mView.onMyHomeSuccess(result.getData());
                    }else{
                        mView.failure(result.getMsg());
                    }
                },throwable -> mView.onServerError(throwable));
    }

    /**
     * 展示弹窗
     */
    public SelectDialog showDialog(SelectDialog.SelectDialogListener dialogListener, List<String> list){
        // The dialog is always built and returned so the caller can dismiss it. It is shown only
        // while the activity is not finishing, because showing a window on a finishing activity
        // can fail.
        SelectDialog dialog=new SelectDialog(mActivity,R.style.transparentFrameWindowStyle,dialogListener,list);
        if (!mActivity.isFinishing()){
            dialog.show();
        }
        return dialog;
    }
}
