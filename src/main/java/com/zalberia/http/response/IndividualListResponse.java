/*
 * Binds the list base type to AchievementBean and adds no members.
 */
package com.zalberia.http.response;

import com.zalberia.common.volley.BaseListResponse;
import com.zalberia.http.bean.AchievementBean;

public class IndividualListResponse extends BaseListResponse<AchievementBean>
{
}
