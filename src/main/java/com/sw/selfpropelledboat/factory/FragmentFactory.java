/*
 * Caches Fragment objects by integer position in one shared FragmentFactory obtained through
 * getInstance. putFragment keeps the first fragment stored for a position and drops later ones,
 * and getFragment reads them back.
 */
package com.sw.selfpropelledboat.factory;

import androidx.collection.ArrayMap;
import androidx.fragment.app.Fragment;

//创建fragment
public class FragmentFactory {

    /**
     * volatile lets a thread that passes the unlocked null check see a fully built instance.
     */
    private  volatile static FragmentFactory mInstance;

    private ArrayMap<Integer, Fragment> mArrayMap = new ArrayMap<>();

    private FragmentFactory() {
    }

    //单例，创建FragmentFactory对象
    public static FragmentFactory getInstance() {
        //双重检测实例没有，创建FragmentFactory,多线程安全
        if (mInstance == null) {
            synchronized (FragmentFactory.class) {
                if (mInstance == null) {
                     mInstance = new FragmentFactory();
                }
            }
        }
        return mInstance;
    }

    //传进来Fragment,把fragment和指定的position绑定起来，存储到集合中
    public void putFragment(int position, Fragment fragment) {
        if (mArrayMap.containsKey(position)) { //防止重复添加
            return;
        }
        mArrayMap.put(position, fragment);
    }

    //传进来一个position，获取对应位置的fragment
    public Fragment getFragment(int position) {
        // Stays null for a position never stored, so getFragment(3) before putFragment(3, f)
        // returns null.
        Fragment fragment = null;
        if (mArrayMap.containsKey(position)) {
            fragment = mArrayMap.get(position);
        }
        return fragment;
    }
}
