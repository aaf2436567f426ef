/*
 * Binds contribution rows for a task in one of four layouts, chosen by the item's type and the
 * number of pictures. convert parses the bean's image string into the shared imageList, picks a
 * status label and colour into the gaojian and color fields, and then fills the row. The label set
 * depends on model, so setModel must be called before rows are bound. Name colour and the badge
 * icon come from setAttestationPicturesAndTextColor. Clicks on like, reward, comment, more and the
 * "more pictures" overlay are passed to the adapter's child-click listener.
 */
package com.sw.selfpropelledboat.adapter.taskdetails;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sw.selfpropelledboat.R;
import com.sw.selfpropelledboat.bean.TaskContributeBean;
import com.sw.selfpropelledboat.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

public class RestTaskAdapter extends BaseMultiItemQuickAdapter<RestTaskItem, BaseViewHolder> {
    /**
     * Status label for the row being bound; it is a field, so a status no case matches leaves the
     * previous row's label in place.
     */
    private String gaojian = "";
    private int hasHide = 0;
    /**
     * Label colour, kept across bindings like gaojian; status 1 clears the label but leaves the
     * colour from the previous row.
     */
    private int color;
    /**
     * Picture URLs parsed from the current row's image string; rebuilt for every type except ONE,
     * which never reads it.
     */
    private List<String> imageList;
    private int model;

    public RestTaskAdapter(List<RestTaskItem> data) {
        super(data);
        // Type constants map to layouts out of name order: ONE uses item_rest_four, TWO uses
        // item_rest_one, THREE uses item_rest_two, FOUR uses item_rest_three.
        addItemType(RestTaskItem.ONE, R.layout.item_rest_four);
        addItemType(RestTaskItem.TWO, R.layout.item_rest_one);
        addItemType(RestTaskItem.THREE, R.layout.item_rest_two);
        addItemType(RestTaskItem.FOUR, R.layout.item_rest_three);
    }

    public void setHasHide(int hasHide) {
        this.hasHide = hasHide;
    }

    @Override
    protected void convert(BaseViewHolder helper, RestTaskItem item) {
        TaskContributeBean.DataBean.ListBean list = item.getListBean();
        String  image = list.getImage();
        if (helper.getItemViewType() != RestTaskItem.ONE){
            // Strips two characters from each end and splits on commas; for ["a", "b"] this leaves
            // a" and  "b, and the loop then trims each piece and removes the leftover quotes. The
            // string needs at least four characters, or substring throws.
            String[] split = image.substring(2,image.length()-2).split(",");
            imageList = new ArrayList<>();
            for (int i = 0; i < split.length; i++) {
                String trim = split[i].trim();
                // Every piece after the first still begins with a quote, and every piece before
                // the last still ends with one; the outer quotes were already removed by the
                // substring above.
                if(i>0){
                    trim = trim.substring(1);
                }
                if(i<split.length-1){
                    trim = trim.substring(0,trim.length()-1);
                }
                imageList.add(trim);
            }
        }

        helper.addOnClickListener(R.id.iv_like)
                .addOnClickListener(R.id.iv_reward_icon)
                .addOnClickListener(R.id.iv_comment_icon)
                .addOnClickListener(R.id.iv_more);
        // With model 1 only statuses 0 to 2 get labels, and 2 uses a different label and colour
        // than in the other mode; any other mode labels statuses 0 to 4.
        if (model ==1){
            switch (list.getStatus()) {
                case 0:
                    gaojian = "淘汰稿件";
                    color = ContextCompat.getColor(mContext, R.color.color_AAAAAA);

                    break;
                case 1:
                    gaojian = "";
                    break;
                case 2:
                    gaojian = "通过稿件";
                    color = ContextCompat.getColor(mContext, R.color.color_3D73F2);
                    break;
            }
        }else {
            switch (list.getStatus()) {
                case 0:
                    gaojian = "淘汰稿件";
                    color = ContextCompat.getColor(mContext, R.color.color_AAAAAA);

                    break;
                case 1:
                    gaojian = "";
                    break;
                case 2:
                    gaojian = "中标稿件";
                    color = ContextCompat.getColor(mContext, R.color.color_EB6161);
                    break;
                case 3:
                    gaojian = "入围稿件";
                    color = ContextCompat.getColor(mContext, R.color.color_F2A73D);
                    break;
                case 4:
                    gaojian = "备选稿件";
                    color = ContextCompat.getColor(mContext, R.color.color_3D73F2);
                    break;
            }
        }
        // Rows are recycled, so the visible and hidden panels are reset before the hide rules run;
        // otherwise a row could keep a hidden panel from an earlier item.
        helper.getView(R.id.rl_visible).setVisibility(View.VISIBLE);
        helper.getView(R.id.rl_gone).setVisibility(View.GONE);
        // Hiding applies only when the viewer is neither the author nor the captain; isHide 1 and
        // 2 show different messages, and any other value leaves the content visible.
        if (list.getIsMine() != 1 && list.getIsCaptain() != 1) {
            if (list.getIsHide() == 1) {
                helper.getView(R.id.rl_visible).setVisibility(View.GONE);
                helper.getView(R.id.rl_gone).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_isvisible, mContext.getString(R.string.captain_hides));
            } else if (list.getIsHide() == 2) {
                helper.getView(R.id.rl_visible).setVisibility(View.GONE);
                helper.getView(R.id.rl_gone).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_isvisible, mContext.getString(R.string.contributors_hidden));
            }
        }
        // Anonymous rows always show the default drawable instead of loading the profile picture.
        if (list.getIsAnonymous() == 1) {
            helper.setImageResource(R.id.civ_photo, R.drawable.photo);
        } else {
            GlideUtils.getInstance().loadCircleImg(list.getProfile(), helper.getView(R.id.civ_photo));
        }
        setAttestationPicturesAndTextColor(helper.getView(R.id.tv_name), helper.getView(R.id.iv_renzhen), list.getHasAttestation(), list.getFaithMoney(),list.getIsAnonymous());
        switch (helper.getItemViewType()) {
            case RestTaskItem.ONE:
                helper.setText(R.id.tv_name, list.getNickname())
                        .setText(R.id.tv_occupation, list.getIdentity())
                        .setText(R.id.tv_contribution, gaojian)
                        .setText(R.id.tv_creation_title, list.getContent())
                        .setText(R.id.tv_comment_num, list.getCommentNumber() + "")
                        .setText(R.id.tv_ticket, list.getBoatTicketNumber() + "")
                        .setText(R.id.tv_like_num, list.getLikeNumber() + "")
                        .setTextColor(R.id.tv_contribution, color)
                        .setImageResource(R.id.iv_like, list.getHasLike() == 0 ? R.drawable.like_normal_icon : R.drawable.like_pressed_icon)
                ;
                break;
            case RestTaskItem.TWO:
                // Each multi-picture layout reads fixed indexes, so TWO needs at least one parsed
                // URL, THREE at least two and FOUR at least three.
                GlideUtils.getInstance().loadImg(imageList.get(0), helper.getView(R.id.iv_creation_pic));
                helper.setText(R.id.tv_name, list.getNickname())
                        .setText(R.id.tv_time, list.getIdentity())
                        .setText(R.id.tv_contribution, gaojian)
                        .setText(R.id.tv_creation_title, list.getContent())
                        .setText(R.id.tv_comment_num, list.getCommentNumber() + "")
                        .setText(R.id.tv_ticket, list.getBoatTicketNumber() + "")
                        .setText(R.id.tv_like_num, list.getLikeNumber() + "")
                        .setTextColor(R.id.tv_contribution, color)
                        .setImageResource(R.id.iv_like, list.getHasLike() == 0 ? R.drawable.like_normal_icon : R.drawable.like_pressed_icon);
                break;
            case RestTaskItem.THREE:
                GlideUtils.getInstance().loadImg(imageList.get(0), helper.getView(R.id.iv_pic1));
                GlideUtils.getInstance().loadImg(imageList.get(1), helper.getView(R.id.iv_pic2));
                helper.setText(R.id.tv_name, list.getNickname())
                        .setText(R.id.tv_time, list.getIdentity())
                        .setText(R.id.tv_contribution, gaojian)
                        .setText(R.id.tv_creation_title, list.getContent())
                        .setText(R.id.tv_comment_num, list.getCommentNumber() + "")
                        .setText(R.id.tv_ticket, list.getBoatTicketNumber() + "")
                        .setText(R.id.tv_like_num, list.getLikeNumber() + "")
                        .setTextColor(R.id.tv_contribution, color)
                        .setImageResource(R.id.iv_like, list.getHasLike() == 0 ? R.drawable.like_normal_icon : R.drawable.like_pressed_icon);
                break;
            case RestTaskItem.FOUR:
                GlideUtils.getInstance().loadImg(imageList.get(0), helper.getView(R.id.iv_pic1));
                GlideUtils.getInstance().loadImg(imageList.get(1), helper.getView(R.id.iv_pic2));
                GlideUtils.getInstance().loadImg(imageList.get(2), helper.getView(R.id.iv_pic3));
                // The overlay appears only when there are more pictures than the three slots; it
                // is also registered as a clickable child below.
                if (imageList.size() > 3) {
                    helper.getView(R.id.rl_three_duo).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.rl_three_duo).setVisibility(View.GONE);
                }
                helper.setText(R.id.tv_name, list.getNickname())
                        .setText(R.id.tv_occupation, list.getIdentity())
                        .setText(R.id.tv_contribution, gaojian)
                        .setText(R.id.tv_creation_title, list.getContent())
                        .setText(R.id.tv_comment_num, list.getCommentNumber() + "")
                        .setText(R.id.tv_ticket, list.getBoatTicketNumber() + "")
                        .setText(R.id.tv_like_num, list.getLikeNumber() + "")
                        .setTextColor(R.id.tv_contribution, color)
                        .setImageResource(R.id.iv_like, list.getHasLike() == 0 ? R.drawable.like_normal_icon : R.drawable.like_pressed_icon)
                        .addOnClickListener(R.id.rl_three_duo);
                break;
        }
    }


    /**
     * 设置文字颜色
     *
     * @param tvName
     * @param icon
     * @param status
     * @param money
     * @param isAnonymous
     */
    private void setAttestationPicturesAndTextColor(TextView tvName, ImageView icon, int status, int money,int isAnonymous) {
        // Chooses the badge icon and name colour from the attestation status, then lets a
        // non-positive money value force the default colour while keeping the icon. For example,
        // status 1 with money 0 shows the blue flower but a grey name. A status outside 0 to 4
        // that is not anonymous leaves the icon's visibility unchanged and sets colour 0.
        int color = 0;
        if (status == 0 || status == 4 || isAnonymous==1) {
            color = ContextCompat.getColor(mContext, R.color.color_333333);
            icon.setVisibility(View.GONE);
        } else if (status == 1) {
            icon.setVisibility(View.VISIBLE);
            icon.setImageResource(R.drawable.flower_blue);
            color = ContextCompat.getColor(mContext, R.color.color_3E7AF2);
        } else if (status == 2 || status == 3) {
            icon.setVisibility(View.VISIBLE);
            icon.setImageResource(R.drawable.ic_flower_orange);
            color = ContextCompat.getColor(mContext, R.color.color_F57847);
        }
        if (money <= 0) {
            color = ContextCompat.getColor(mContext, R.color.color_333333);
        }
        tvName.setTextColor(color);

    }

    public void setModel(int model) {
        this.model = model;
    }
}
