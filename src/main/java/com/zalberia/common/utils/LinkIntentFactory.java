/*
 * Builds the Intent that opens an advertising or article link, choosing the target by the
 * ContentType resolved from its link type code. Business and commodity links start activities
 * whose class names come from AppConfig, with the id as the "id" extra. Information links with an
 * id, and general URL links, open WebViewActivity. The result is null whenever no target can be
 * built, so callers must check for it.
 */
package com.zalberia.common.utils;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.dalderen.ljj.log.LogHelper;
import com.zalberia.AppConfig;
import com.zalberia.common.R;
import com.zalberia.common.activity.WebViewActivity;
import com.zalberia.model.bean.ImageAdvertising;
import com.zalberia.model.response.ArticleResponse;

public class LinkIntentFactory {
    public static Intent createIntent(Activity activity, ImageAdvertising adversting) {
        Intent intent = null;
        // Types other than the four handled cases go to default and yield null.
        com.zalberia.common.enums.ContentType type = com.zalberia.common.enums.ContentType.fromCode(adversting.getLinkType());
        switch (type) {
            case BUSINESS:
                if (!TextUtils.isEmpty(adversting.getId())) {
                    try {
                        // The activity class is loaded by name at run time. If it cannot be found,
                        // the error is logged and the Intent stays null.
                        intent = new Intent(activity, Class.forName(AppConfig.businessActivity));
                        intent.putExtra("id", adversting.getId());
                    } catch (ClassNotFoundException e) {
                        LogHelper.error("获取Intent异常", "", e);
                    }
                }
                break;
            case INFORMATION:
                if (!TextUtils.isEmpty(adversting.getId())) {
                    intent = WebViewActivity.createIdIntent(activity, adversting.getId(), WebViewActivity.WebViewType.SHARE);
                    break;
                }
                // without an id the link is opened as a plain URL
            case GENERAL_URL:
                // Information items without an id also reach this branch. With no URL either, the
                // result is null.
                if (!TextUtils.isEmpty(adversting.getURL())) {
                    String title = activity.getString(R.string.other_ur_ls);
                    // The page title starts as a string resource and is replaced by the article
                    // title or link title when the item is one of those ArticleResponse types.
                    if (adversting instanceof ArticleResponse.ArticleInfo) {
                        title = ((ArticleResponse.ArticleInfo) adversting).getTitle();
                    } else if (adversting instanceof ArticleResponse.ArticleInfo.ArticleLinkInfo) {
                        title = ((ArticleResponse.ArticleInfo.ArticleLinkInfo) adversting).getLinkTitle();
                    }
                    intent = WebViewActivity.createIntent(activity, title, adversting.getURL(), WebViewActivity.WebViewType.NO);
                }
                break;

            case COMMODITY:
                if (!TextUtils.isEmpty(adversting.getId())) {
                    try {
                        intent = new Intent(activity, Class.forName(AppConfig.commodityActivity));
                        intent.putExtra("id", adversting.getId());
                    } catch (ClassNotFoundException e) {
                        LogHelper.error("获取Intent异常", "", e);
                    }
                }
                break;
            default:
                break;
        }
        return intent;
    }
}
