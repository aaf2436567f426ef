/*
 * Keeps the search screen's history as one semicolon-joined string under the SPUtils key
 * KEY_SEARCH_HISTORY, and loads hot topics through SearchModel. search reads the view's input,
 * saves it and then tells the view to hide the history list. getSearchHistory splits the stored
 * string back into a list, and clearSearchHistory removes the key. The Context from the
 * constructor is used for every preference read and write.
 */
package com.sw.selfpropelledboat.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.hyphenate.easeui.utils.SPUtils;
import com.sw.selfpropelledboat.base.BasePresenter;
import com.sw.selfpropelledboat.contract.ISearchContract;
import com.sw.selfpropelledboat.model.SearchModel;
import com.sw.selfpropelledboat.net.RxScheduler;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索
 */
public class SearchPresenter extends BasePresenter<ISearchContract.ISearchView> implements ISearchContract.ISearchPresenter {

    private Context mContext;
    private SearchModel mModel;

    public SearchPresenter(Context context) {
        this.mContext = context;
        mModel = new SearchModel();
    }

    @Override
    public void getSearchHistory() {
        //获取搜索历史
        String searchHistory = (String) SPUtils.get(mContext, "KEY_SEARCH_HISTORY", "");
        //是否有 历史记录、有则显示  无则隐藏
        if (TextUtils.isEmpty(searchHistory)) {
            // Null, not an empty list, tells the view there is no history.
            mView.onSetSearchHistory(null);
        } else {
            // String.split drops trailing empty strings, so the first saved value "boat;" yields
            // ["boat"]. A stored value made only of separators, such as ";", yields an empty array
            // and takes the null branch below.
            String[] ha = searchHistory.split(";");
            if (ha.length > 0) {
                List<String> search_all_history = new ArrayList<>();
                for (String s : ha) {
                    search_all_history.add(s);
                }

                mView.onSetSearchHistory(search_all_history);
            } else {
                mView.onSetSearchHistory(null);
            }
        }
    }

    @Override
    public void saveSearchHistory(String text) {
        //获取搜索历史
        String searchHistory = (String) SPUtils.get(mContext, "KEY_SEARCH_HISTORY", "");
        //是否有 历史记录、有则不添  无则添
        if (TextUtils.isEmpty(searchHistory)) {
            // The first entry is stored with a trailing semicolon, as in "boat;", while later
            // saves rebuild the string without one.
            SPUtils.put(mContext, "KEY_SEARCH_HISTORY", text + ";");
        } else {
            String[] ha = searchHistory.split(";");
            if (ha.length > 0) {
                List<String> search_all_history = new ArrayList<>();
                for (String s : ha) {
                    search_all_history.add(s);
                }
                // The match is exact and case-sensitive, so a repeated term is neither added again
                // nor moved, and the list keeps first-search order.
                if (!search_all_history.contains(text)) {
                    StringBuilder text_ = new StringBuilder();
                    // New terms go at the end. For example, "boat;" plus "crew" becomes
                    // "boat;crew", and then "sail" gives "boat;crew;sail". No cap on the number of
                    // entries is applied.
                    search_all_history.add(text);
                    // The separator is written between entries only, never after the last one.
                    for (int i = 0; i < search_all_history.size(); i++) {
                        if (i == search_all_history.size() - 1) {
                            text_.append(search_all_history.get(i));
                        } else {
                            text_.append(search_all_history.get(i));
                            text_.append(";");
                        }
                    }
                    SPUtils.put(mContext, "KEY_SEARCH_HISTORY", text_.toString());
                }
            } else {
                // Reached when the stored value is only separators: it is overwritten with the new
                // term alone.
                SPUtils.put(mContext, "KEY_SEARCH_HISTORY", text + ";");
            }
        }
    }

    @Override
    public void search() {
        String searchContent = mView.getSearchContent();
        // An empty query is reported to the view and neither saved nor passed on.
        if (TextUtils.isEmpty(searchContent)) {
            mView.onSearchContentEmpty();
            return;
        }

        // History is saved before the view is told, so a following getSearchHistory already
        // includes the term.
        saveSearchHistory(searchContent);

        mView.onSearchHistoryGone(searchContent);
    }

    @Override
    public void hotTopic() {
        mModel.hotTopic().compose(RxScheduler.obsIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    if (bean.getStatus() == 200) {
                        mView.onTopicSuccess(bean.getData());
                    } else {
                        mView.onFailure(bean.getMsg());
                    }
                }, throwable -> mView.onServerError(throwable));
    }

    @Override
    public void clearSearchHistory() {
        // Only the stored key is removed, and the view is not notified, so the caller must refresh
        // the displayed list.
        SPUtils.remove(mContext, "KEY_SEARCH_HISTORY");
    }
}
