/*
 * Base for fragments that register themselves with their hosting activity and declare an
 * onBackPressed hook. onCreate requires the host to implement BackHandledInterface and keeps it,
 * and onStart then passes this fragment to setSelectedFragment, so the most recently started
 * fragment is the one registered.
 */
package com.solrolix.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;

public abstract class BackHandledFragment extends Fragment {
    protected BackHandledInterface mBackHandledInterface;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(!(getActivity() instanceof BackHandledInterface)){
            throw new ClassCastException("Hosting Activity must implement BackHandledInterface");
        }else{
            this.mBackHandledInterface = (BackHandledInterface)this.getActivity();
        }
    }
    @Override
    public void onStart() {
        super.onStart();
//告诉FragmentActivity，当前Fragment在栈顶
        mBackHandledInterface.setSelectedFragment(this);
    }
    /**
     * 所有的Fragment都会继承该方法
     */
    public abstract boolean onBackPressed();
    /**
     * 该接口是FragmentActivity用来实现将自己设置给具体的Fragment
     */
    public interface BackHandledInterface{
        public void setSelectedFragment(BackHandledFragment selectedFragment);
    }

}
