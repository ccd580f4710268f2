package com.valnolix.camera.xuning.base;

import androidx.fragment.app.Fragment;

/**
 * A page of MainActivity's pager.
 */
public abstract class PageFragment extends Fragment {
}
