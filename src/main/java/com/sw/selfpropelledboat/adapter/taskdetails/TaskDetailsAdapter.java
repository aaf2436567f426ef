/*
 * Lists a task's supplementary entries, each with text, a status or time line, and an optional
 * nested picture grid. A captain sees the review state of each entry, and anyone else sees its
 * update time. The image string is parsed as a JSON array of URLs. A new TaskDeatilsChildAdapter
 * is attached per binding, and tapping a cell opens ImagePreviewActivity at that index.
 */
package com.sw.selfpropelledboat.adapter.taskdetails;

import android.text.TextUtils;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.sw.selfpropelledboat.R;
import com.sw.selfpropelledboat.bean.TaskDetailsBean;
import com.sw.selfpropelledboat.ui.activity.ImagePreviewActivity;
import com.sw.selfpropelledboat.utils.TimeUtils;

import java.util.List;

public class TaskDetailsAdapter extends BaseQuickAdapter<TaskDetailsBean.DataBean.ReplenishBean, BaseViewHolder> {
    private int isCaptain ;

    public TaskDetailsAdapter(int layoutResId, List<TaskDetailsBean.DataBean.ReplenishBean> data,int isCaptain) {
        super(layoutResId, data);
        this.isCaptain = isCaptain;
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskDetailsBean.DataBean.ReplenishBean item) {
        helper.setText(R.id.tv_title,item.getContent());
        // Stays null when the image string is empty, which sends the row to the branch that clears
        // the grid.
        List<String> photos =null;
        String image = item.getImage();
        if (!TextUtils.isEmpty(image)){
            Gson gson=new Gson();
            photos=gson.fromJson(image,new TypeToken<List<String>>(){}.getType());
        }
        // Captain rows put review text in tv_time: examine 0, 1 and 2 get fixed labels, and any
        // other value clears it.
        if (isCaptain==1){
            int examine = item.getExamine();
            switch (examine) {
                case 0:
                    helper.setText(R.id.tv_time,"审核中");
                    break;
                case 1:
                    helper.setText(R.id.tv_time,"审核成功");
                    break;
                case 2:
                    helper.setText(R.id.tv_time,"审核失败");
                    break;
                default:
                    helper.setText(R.id.tv_time,"");
                    break;
            }
        }else {
            TimeUtils timeUtils = new TimeUtils();
            helper.setText(R.id.tv_time,timeUtils.getDateToString(item.getUpdateTime()));
        }
        if (photos!=null){
            RecyclerView ry= helper.getView(R.id.ry_matter);
            ry.setLayoutManager(new GridLayoutManager(mContext,3));
            TaskDeatilsChildAdapter myAdapter = new TaskDeatilsChildAdapter(R.layout.item_task_details_child, photos);
            ry.setAdapter(myAdapter);
            // The RecyclerView is reused across bindings, so the spacing decoration is added only
            // once; adding it on every bind would stack the spacing.
            if (ry.getItemDecorationCount() == 0) {
                ry.addItemDecoration(new GridSpacingItemDecoration(3,10,false));
            }
            // The lambda needs an effectively final reference, and photos is assigned twice above.
            List<String> finalPhotos = photos;
            myAdapter.setOnItemClickListener((baseQuickAdapter, view, i) -> {
                ImagePreviewActivity.start(view.getContext(), i, finalPhotos);
            });
        } else {
            RecyclerView ry = helper.getView(R.id.ry_matter);
            // Clears any grid left over from a recycled row that had pictures.
            ry.setAdapter(null);
        }
    }
}
