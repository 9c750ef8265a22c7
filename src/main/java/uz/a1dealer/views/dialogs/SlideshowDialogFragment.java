/*
 * Shows the catalog's pictures full screen in a ViewPager, one good per page, opening at the
 * chosen position. The goods list and the start index travel in the fragment arguments, so a
 * recreated dialog rebuilds the same slideshow. Each page loads its picture through
 * CatalogGoodsAdapter.loadImage. Every page change rewrites the count label, the good's name and
 * its formatted price through displayMetaInfo.
 */
package uz.a1dealer.views.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

import uz.a1dealer.models.Goods;
import uz.a1dealer.util.Utilities;
import uz.a1dealer.views.activity.databinding.FragmentImageSliderBinding;
import uz.a1dealer.views.activity.databinding.ViewImageFullscreenPreviewBinding;
import uz.a1dealer.views.adapters.CatalogGoodsAdapter;

/**
 * The catalog's pictures full screen, one a page, opened at the good tapped; shows "n / count",
 * the good's name and its price.
 */
public class SlideshowDialogFragment extends DialogFragment {

    private static final String KEY_GOODS = "goods";
    private static final String KEY_POSITION = "position";

    private FragmentImageSliderBinding binding;
    private ArrayList<Goods> goodsList;

    /**
     * Goods must be Serializable to go into the Bundle; position is an index into goodsList and
     * must be within it.
     */
    public static SlideshowDialogFragment newInstance(ArrayList<Goods> goodsList, int position) {
        Bundle args = new Bundle();
        args.putSerializable(KEY_GOODS, goodsList);
        args.putInt(KEY_POSITION, position);
        SlideshowDialogFragment fragment = new SlideshowDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A full-screen black theme without a title bar gives the pictures the whole screen.
        setStyle(STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
    }

    @SuppressWarnings("unchecked")
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentImageSliderBinding.inflate(inflater, container, false);
        // The list is read back from the arguments, so it is available again after the dialog is
        // recreated.
        goodsList = (ArrayList<Goods>) requireArguments().getSerializable(KEY_GOODS);
        int position = requireArguments().getInt(KEY_POSITION);

        binding.viewpager.setAdapter(new ImagePagerAdapter());
        binding.viewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                displayMetaInfo(position);
            }
        });
        // False jumps straight to the page without a scroll animation.
        binding.viewpager.setCurrentItem(position, false);
        // The explicit call fills the labels for the opening page whether or not setCurrentItem
        // reports a page change.
        displayMetaInfo(position);
        return binding.getRoot();
    }

    private void displayMetaInfo(int position) {
        Goods goods = goodsList.get(position);
        // The count is one-based: the third good of ten shows "3 / 10".
        binding.lblCount.setText((position + 1) + " / " + goodsList.size());
        binding.title.setText(goods.name);
        // The price is formatted with the flag set to false, unlike the order rows, which pass
        // true.
        binding.subTitle.setText(Utilities.formatMoney(goods.price, false));
    }

    private class ImagePagerAdapter extends PagerAdapter {

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Inflating with attach set to true adds the page to the container right away, so this
            // method only has to return the page's root.
            ViewImageFullscreenPreviewBinding page = ViewImageFullscreenPreviewBinding.inflate(getLayoutInflater(), container, true);
            // The tag check in loadImage keeps a page that was destroyed and rebuilt from showing
            // a late picture meant for another good.
            CatalogGoodsAdapter.loadImage(page.imagePreview, goodsList.get(position).imageName);
            return page.getRoot();
        }

        @Override
        public int getCount() {
            return goodsList.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // The object returned by instantiateItem is the page view itself, so identity is the
            // match.
            return view == object;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Removing the page view is the reverse of the attach done in instantiateItem.
            container.removeView((View) object);
        }
    }
}
