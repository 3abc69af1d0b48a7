/*
 * Shows a set of page images from a directory on device storage as a swipeable ViewPager, and
 * remembers which page the reader was on. onCreate builds the list of file names in reverse order,
 * binds the pager adapter, and restores the saved position from default shared preferences.
 * onBackPressed, onPause and onStop each write that position back. Each page loads its file
 * through Glide via getFile. Tapping a page opens a grid dialog of chapter titles, and the chosen
 * title moves the pager to a page through pageNo.
 */
package com.melvolio.makhraj.makhraj_activity;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.preference.PreferenceManager;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.melvolio.makhraj.R;
import com.melvolio.makhraj.utils.Constants;
import com.melvolio.makhraj.utils.Utils;

import java.io.File;
import java.util.ArrayList;

public class KaidaActivity extends AppCompatActivity{
	ViewPager viewPager;
    int viewPagerID;
	ImageSliderPagerAdapter aImageSliderPagerAdapter;
	/**
	 * File names such as "37.jpeg", indexed by pager position; position p holds the file numbered
	 * 37 - p.
	 */
	ArrayList<String> arraylistUrl;
	Context context;
	/**
	 * Chapter titles shown in the jump dialog; index k pairs with pageNo[k], so both arrays must
	 * stay the same length (18).
	 */
	String title[]={"১. আরবী হরফ পরিচিতি (পূর্বের নিয়মে)",
			"২. আরবী হরফ পরিচিতি (নতুন নিয়মে)",
			"৩. মাখরাজ",
			"৪. হরকতের পরিচয়",
			"৫. মাখরাজ শেষ হওয়ার পর",
			"৬. মুরাক্কাবের বিবরণ",
			"৭. নকশার সাহায্যে মুরাক্কাব",
			"৮. মাদের বিবরণ",
			"৯. লীনের হরফ",
			"১০. জযমের উচ্চারণ",
			"১১. কলকলার বিবরণ",
			"১২. তাশদীদের উচ্চারণ",
			"১৩. ওয়াজিব গুন্নাহ",
			"১৪. মাদের প্রকার সমুহ",
            "১৫. নূনে সাকিন ও তানভীনের বিবরণ",
            "১৬. মীম সাকিনের বিবরণ",
            "১৭. আল্লাহ শব্দ দুই প্রকারে পড়া যায়",
			"১৮. র (ر) হরফ পড়ার নিয়ম"
			};
    /**
     * File number where each chapter starts; the dialog turns it into a pager position as 37 -
     * pageNo[k], e.g. 3 gives position 34, which holds "03.jpeg". Entries 13 and 14 both hold 29,
     * so those two titles open the same page.
     */
    int pageNo[] = {1, 2, 3, 5, 13, 15, 20, 21, 25, 26, 27, 28, 29, 29, 32, 34, 35, 36};

	 @Override
	    protected void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        setContentView(R.layout.m_activity_kaida);
	        context = this;
	        arraylistUrl = new ArrayList<String>();
	        // pages are stored in reverse order, so the last page comes first
	        for (int i = 1; i < 38; i++) {
	        	String str="";
	        	if(i<10){
	        		str="0"+i+".jpeg";
	        	}else{
	        		str=i+".jpeg";
	        	}
	            // Inserting at index 0 each time leaves "37.jpeg" at position 0 and "01.jpeg" at
	            // position 36.
	            arraylistUrl.add(0, str);
	        }
	        viewPager = findViewById(R.id.kaidaViewPager);
	        aImageSliderPagerAdapter = new ImageSliderPagerAdapter(context);
	        viewPager.setAdapter(aImageSliderPagerAdapter);

            // 100 serves as "nothing saved"; any other stored value is a position written by the
            // lifecycle methods below.
            viewPagerID = PreferenceManager.getDefaultSharedPreferences(this).getInt("viewPagerID", 100);
            if (viewPagerID != 100) {
                viewPager.setCurrentItem(viewPagerID);
            } else {
                // With 37 pages the last index is 36, so ViewPager clamps 37 to it and the reader
                // starts at "01.jpeg".
                viewPager.setCurrentItem(37);
            }


	        Utils.showBannerAd(this);
	    }

	@Override
	public void onBackPressed() {
        // Stores the current position under the same key onCreate reads; onPause and onStop repeat
        // this so the page is kept however the screen is left.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt("viewPagerID", viewPager.getCurrentItem()).apply();
		super.onBackPressed();
	}

    @Override
    protected void onPause() {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt("viewPagerID", viewPager.getCurrentItem()).apply();
        super.onPause();
    }

    @Override
    protected void onStop() {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt("viewPagerID", viewPager.getCurrentItem()).apply();
        super.onStop();
    }

    /**
     * Builds one page view per position on demand; getCount follows arraylistUrl, so the list must
     * be filled before setAdapter is called.
     */
    private class ImageSliderPagerAdapter extends PagerAdapter {
	  private LayoutInflater inflater;
      ImageSliderPagerAdapter(Context context) {
	        inflater = LayoutInflater.from(context);
	    }
	  @Override
	    public void destroyItem(ViewGroup container, int position, Object object) {
	        container.removeView((View) object);
	    }

	    @Override
	    public int getCount() {
	        return arraylistUrl.size();
	    }

	    @Override
	    public Object instantiateItem(ViewGroup view, int position) {
	        View imageLayout = inflater.inflate(R.layout.m_item_pager_image, view, false);
	        final AppCompatImageView imageView = imageLayout.findViewById(R.id.image);
	        // The image view's id becomes its pager position.
	        imageView.setId(position);
	        String image_link=arraylistUrl.get(position);
	        loadImageFromFileGlide(imageView, image_link);
	        imageView.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// A tap anywhere on a page opens the chapter dialog.
					simpleDialogBox(context);
					
				}
			});
	        view.addView(imageLayout);
	        return imageLayout;
	    }
	    @Override
	    public boolean isViewFromObject(View view, Object object) {
	        return view.equals(object);
	    }

		/**
		 * An empty restoreState and a null saveState leave the adapter with no saved state of its
		 * own; the page position is kept in preferences instead.
		 */
		@Override
		public void restoreState(Parcelable state, ClassLoader loader) {
		}

		@Override
		public Parcelable saveState() {
			return null;
		}
	}
	private void loadImageFromFileAsDrawable(AppCompatImageView view, String fileName)
	{
		view.setImageDrawable(Drawable.createFromPath(Constants.DIRECTORY_MAKHRAJ_KAIDA + fileName));
	}

	private void loadImageFromFileAsBitmap(AppCompatImageView view, String fileName)
	{
		File imageFile = getFile(fileName);
		Bitmap bmImg = BitmapFactory.decodeFile(imageFile.getAbsolutePath());
		view.setImageBitmap(bmImg);
	}

	private void loadImageFromFileGlide(AppCompatImageView view, String fileName)
	{
		File file = getFile(fileName);

		Uri uri = Uri.fromFile(file);
		Glide.with(this)
				.load(uri)
				.into(view);
	}

	/**
	 * Creates the directory if it is missing and returns a File for the name inside it; the file
	 * itself need not exist. If an exception is thrown it is printed and null is returned.
	 */
	public final File getFile(String imageName) {
		File file = null;
		try {
			File dir = new File(Constants.DIRECTORY_MAKHRAJ_KAIDA);
			if (!dir.exists())
				dir.mkdirs();
			file = new File(dir, imageName);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return file;
	}
	 public void simpleDialogBox(Context _c){
		 final Dialog dialog = new Dialog(_c);
		 dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		 dialog.setContentView(R.layout.m_layout_dialog);
		 // The transparent window background lets the layout's own shape show without the default
		 // dialog frame.
		 dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		 WindowManager.LayoutParams wmlp = dialog.getWindow().getAttributes();
		 wmlp.windowAnimations = R.style.M_DialogAnimation;
		 GridView lv=dialog.findViewById(R.id.listView);
		 CustomAdapter adapter=new CustomAdapter(_c, title);
		 lv.setAdapter(adapter);
		 lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				dialog.dismiss();	
				// The dialog is dismissed first, then the chosen entry is converted with the same
				// 37 - page rule described at pageNo.
				viewPager.setCurrentItem(37 - pageNo[position]);
			}
		});
		 dialog.show();
	 }
	 /**
	  * Grid adapter for the chapter titles; getCount reads title, which is the same array passed
	  * in as result, so the count matches the rows.
	  */
	 public class CustomAdapter extends BaseAdapter
		{
		    String [] result;
		    Context context;
		    private LayoutInflater inflater=null;
		    public CustomAdapter(Context context, String[] prgmNameList) {
		        this.result=prgmNameList;
		        this.context=context;
		        inflater = ( LayoutInflater )context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		    }
		    @Override
		    public int getCount() {
		        return title.length;
		    }
		    @Override
		    public Object getItem(int position) {
		            return position;
		    }
		    @Override
		    public long getItemId(int position) {
		            return position;
		    }
		    public class Holder
		    {
		        TextView tv2;
		    }
		    
		    @Override
		    public View getView(int position, View convertView, ViewGroup parent) {
		        Holder holder=new Holder();
		        View rowView;
		        // A new row is inflated on every call and convertView is not reused; the Holder
		        // only carries the text view for this one call.
		        rowView = inflater.inflate(R.layout.m_custom_row, null);
		        holder.tv2=rowView.findViewById(R.id.textView_2);
		        holder.tv2.setText(result[position]);
		        
		        return rowView;
		    }

		}
}
