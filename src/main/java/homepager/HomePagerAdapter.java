package homepager;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.ikeyboard.theme.panda.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Pages of the theme home: one per title (Feature, Hot, For you, 3D, Daily, Customize); the factory makes the page of
 * a position.
 */
public final class HomePagerAdapter extends FragmentStateAdapter {
    public final List<String> titles = new ArrayList<>();
    public final Function1<Integer, Fragment> factory;

    public HomePagerAdapter(Fragment fragment, Function1 factory) {
        super(fragment);
        this.factory = factory;
        // This order fixes each page's position, and the factory must build pages in that same
        // order.
        int[] ids = {R.string.theme_home_feature, R.string.theme_home_hot, R.string.theme_home_foryou, R.string.title_3d,
                R.string.theme_home_daily, R.string.theme_home_customize};
        for (int id : ids) {
            // requireContext throws unless the fragment is attached when the adapter is made.
            titles.add(fragment.requireContext().getString(id));
        }
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // FragmentStateAdapter asks for a page it does not hold, so the factory must return a new
        // fragment each time.
        return factory.invoke(position);
    }

    @Override
    public int getItemCount() {
        return titles.size();
    }
}
