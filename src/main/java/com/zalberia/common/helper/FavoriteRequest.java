/*
 * Sends a favorite request for an item as soon as it is constructed, and shows the server's
 * message as a toast when the response is delivered. The constructor builds one of three request
 * objects from the FavoriteType, and each one posts to its own URL with this object as the
 * DataCallback. The user's group id is filled in only when the application reports a logged-in
 * user; otherwise it stays null. handleError returns false, and onSuccess and onFailureDetail do
 * nothing.
 */
package com.zalberia.common.helper;

import android.widget.Toast;

import com.zalberia.common.base.BaseActivity;
import com.zalberia.common.callback.result.ResultType;
import com.zalberia.common.network.ApiResponse;
import com.zalberia.common.network.DataCallback;
import com.zalberia.common.network.RequestBuilder;
import com.zalberia.model.request.FavoriteGoodsRequest;
import com.zalberia.model.request.FavoriteInformationRequest;
import com.zalberia.model.request.FavoriteShopRequest;
import com.zalberia.urls.ApiUrls;

public class FavoriteRequest implements DataCallback {

/**
 * Kept so that showMessage has a Context for the toast.
 */
private BaseActivity activity;

    public FavoriteRequest(BaseActivity activity, String id, FavoriteType type) {

        this.activity = activity;
        // Stays null for a user who is not logged in, and the request is still sent.
        String groupId = null;
        if(activity.getBaseApplication().isLoggedIn())
            groupId = activity.getBaseApplication().getUserInfo().getGroupId();
        if (type == FavoriteType.INFORMATION) {
            FavoriteInformationRequest favoriteInformationRequest = new FavoriteInformationRequest();
            favoriteInformationRequest.setId(id);
            favoriteInformationRequest.setGroupId(groupId);
            RequestBuilder.forActivity(activity)
                    .setDataCallback(this)
                    .setResponseClass(ApiResponse.class)
                    .setRequest(favoriteInformationRequest)
                    .requestData(ApiUrls.shareInformationUrl);
        } else if (type == FavoriteType.GOODS) {
            FavoriteGoodsRequest favoriteGoodsRequest = new FavoriteGoodsRequest();
            favoriteGoodsRequest.setGroupId(groupId);
            favoriteGoodsRequest.setCommodityId(id);
            RequestBuilder.forActivity(activity)
                    .setDataCallback(this)
                    .setResponseClass(ApiResponse.class)
                    .setRequest(favoriteGoodsRequest)
                    .requestData(ApiUrls.shareProductUrl);
        } else {
            // Any type other than INFORMATION or GOODS reaches this branch, so both THE_STORE and
            // a null type send a shop request.
            FavoriteShopRequest favoriteShopRequest = new FavoriteShopRequest();
            favoriteShopRequest.setGroupId(groupId);
            favoriteShopRequest.setShopId(id);
            RequestBuilder.forActivity(activity)
                    .setDataCallback(this)
                    .setResponseClass(ApiResponse.class)
                    .setRequest(favoriteShopRequest)
                    .requestData(ApiUrls.shareMerchantUrl);
        }
    }

    @Override
    public boolean handleError(ResultType resultType, Object errorInfo) {
        return false;
    }

    @Override
    public void onSuccess(Object response) {
    }

    @Override
    public void onDeliver(Object response) {
        // The cast relies on the builder returning an ApiResponse, as set by setResponseClass
        // above.
        showMessage((ApiResponse)response);
    }

    public void onFailureDetail(ApiResponse response) {

    }

    public void onFailure(Object response) {
        // Casts the raw response and hands it to onFailureDetail, which is empty here.
        onFailureDetail((ApiResponse)response);
    }

    public void showMessage(ApiResponse response) {
        Toast.makeText(activity, response.getMsg(), Toast.LENGTH_SHORT).show();
    }

    /**
     * Chooses the request object and URL in the constructor; THE_STORE is reached only through the
     * final else branch.
     */
    public enum FavoriteType {
        INFORMATION, GOODS, THE_STORE
    }
}
