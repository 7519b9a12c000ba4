/*
 * Groups the article types of a response. ArticleInfo is an Advertising entry with a title, and
 * its nested ArticleLinkInfo is an Advertising entry with a link title. ArticleResponse itself
 * adds no fields beyond ApiResponse.
 */
package com.zalberia.model.response;

import com.zalberia.common.advertising.model.Advertising;
import com.zalberia.common.network.ApiResponse;

/**
 * 文章；文章及其链接都是带链接的图片广告
 */
public class ArticleResponse extends ApiResponse {

    /**
     * 文章（带标题）
     */
    public static class ArticleInfo extends Advertising {

        private String title;//标题

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * 文章里的链接（带链接标题）
         */
        public static class ArticleLinkInfo extends Advertising {

            /**
             * Nested inside ArticleInfo but static, so it is not tied to any ArticleInfo instance.
             */
            private String linkTitle;//链接标题

            public String getLinkTitle() {
                return linkTitle;
            }

            public void setLinkTitle(String linkTitle) {
                this.linkTitle = linkTitle;
            }
        }
    }
}
