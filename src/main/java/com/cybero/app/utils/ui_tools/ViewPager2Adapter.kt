/*
 * Serves a list of prebuilt fragments to a ViewPager2, with each page position indexing straight
 * into the list.
 */
package com.cybero.app.utils.ui_tools

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class ViewPager2Adapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fragmentManager, lifecycle) {
    private val fragmentList: MutableList<Fragment> = ArrayList()

    /**
     * Sends no adapter notification, so add every fragment before the adapter is attached.
     */
    fun addFragment(fragment: Fragment) {
        fragmentList.add(fragment)
    }

    fun getFragments(): List<Fragment> {
        // Exposes the live backing list behind a read-only type.
        return fragmentList
    }

    override fun createFragment(position: Int): Fragment {
        // Returns the stored instance rather than creating a new fragment.
        return fragmentList[position]
    }

    override fun getItemCount(): Int {
        return fragmentList.size
    }
}
