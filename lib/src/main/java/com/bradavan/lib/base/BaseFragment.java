package com.bradavan.lib.base;

import android.support.v4.app.Fragment;

/**
 * Base of the pages shown in the main screen's pager.
 */
public class BaseFragment extends Fragment {
}
