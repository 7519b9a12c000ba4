/*
 * Fragment base that returns its host activity's application cast to BaseApplication.
 */
package com.zalberia.common.base;

import android.support.v4.app.Fragment;

public class BaseFragment extends Fragment {

	public final BaseApplication getBaseApplication() {
		return (BaseApplication) getActivity().getApplication();
	}
}
