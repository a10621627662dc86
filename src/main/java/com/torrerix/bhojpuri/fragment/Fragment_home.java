/*
 * Shows a two-column grid of video items fetched page by page from the server's allVideos API, and
 * opens category dialogs from the grid and from button rows. onCreateView wires the views, then
 * SetViews either reuses the static list kept from an earlier instance or fills placeholders and
 * calls FetchJson for page 1; scrolling calls pagenation, which advances page_count and calls
 * FetchPagenationJson. Both fetches pass the response to parseJsonFeed, which appends items,
 * caches a splash image and computes TOTAL_PAGES through GettingCount before setData refreshes the
 * adapter. Paging state lives partly in static fields so that onDetach can hand it to the next
 * instance, and the static dialog_check gate lets only one dialog open until onResume.
 */
package com.torrerix.bhojpuri.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.torrerix.bhojpuri.R;
import com.torrerix.bhojpuri.activity.MainActivity;
import com.torrerix.bhojpuri.adapter.newadap;
import com.torrerix.bhojpuri.model.App_Model;
import com.torrerix.bhojpuri.util.AppController;
import com.torrerix.bhojpuri.util.GridSpacingItemDecoration;
import com.torrerix.bhojpuri.util.SD;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own refresh listener and as the adapter's click listener, so card taps arrive in
 * card_viewOnClick with the tapped position.
 */
public class Fragment_home extends Fragment implements SwipeRefreshLayout.OnRefreshListener, newadap.ItemClickListener{

    private SwipeRefreshLayout refreshlayout;
    private ProgressBar progress_bar,progress_bar_pagination;
    /**
     * Static, so the loaded items outlive this fragment; each new instance builds its adapter over
     * the same list, and SetViews treats more than one entry as a usable cache.
     */
    private static ArrayList<App_Model> list_home =  new ArrayList<>();
    private newadap adapter_home_video;
    private RecyclerView recycler_view;
    private LinearLayout lin_main,lin_retry,lin_option,lin_btns;
    private LinearLayout lin_wishes,lin_jokes,lin_hot,lin_wallpaper,lin_story;

    /**
     * Item count from the last response's Count field; GettingCount turns it into TOTAL_PAGES at
     * ten items per page.
     */
    private int total = 0;
    /**
     * Number of the last requested page; pagenation increments it before the request, and the
     * pagination error path steps it back.
     */
    private int page_count = 1;
    private int ad_position = 0;
    /**
     * Copies of TOTAL_PAGES and page_count written in onDetach and read by SetViews, since
     * instance fields are lost with the fragment.
     */
    private static int total_pages_detach;
    private static int page_detach;


    /**
     * Set by the outcome of the page-1 request; while it is true, SetViews refetches instead of
     * reusing list_home.
     */
    private static boolean last_load_failed = false;
    private int TOTAL_PAGES;
    /**
     * The page_count that onRefresh saves before resetting to 1, so a failed refresh can put the
     * old page back.
     */
    private int last_page_count = 1;
    /**
     * True between onDetach and the next SetViews; while it is set, the pagination error handler
     * writes its rollback to page_detach.
     */
    private static boolean detached = false;
    private static final int HIDE_THRESHOLD = 20;
    private int scrolledDistance = 0;
    private boolean controlsVisible = true;
    private GridLayoutManager mLayoutManager;
    /**
     * Shared gate: each dialog-opening click proceeds only when it is true and sets it false, so
     * rapid taps open a single dialog; onResume sets it back to true.
     */
    public static boolean dialog_check = true;

    public static Fragment_home newInstance() {
        return new Fragment_home();
    }

    /**
     * isLoading blocks a second fetch while one is in flight; isLastPage stops pagination once
     * page_count reaches TOTAL_PAGES. Both are static, so they carry across instances.
     */
    private static boolean isLoading = false;
    private static boolean isLastPage = false;
    private InterstitialAd mInterstitialAd;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_for_all_category, container, false);
        // Must run first: it creates the adapter, layout manager and views that SetViews and the
        // scroll listener use.
        initialize_views(view);
        refreshlayout.setOnRefreshListener(this);
        SetViews();
        LoadAds();
        recycler_view.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                int visibleItemCount = mLayoutManager.getChildCount();
                Log.w("t1","hiiii");
                int totalItemCount = mLayoutManager.getItemCount();
                Log.w("t2","hiiii");
                int firstVisibleItemPosition = mLayoutManager.findFirstVisibleItemPosition();
                Log.w("t10","hiiii");
                // Any scroll state change while online requests the next page, provided no request
                // is in flight and the last page has not been reached; with no connection it does
                // nothing.
                if(!SD.isInternetAvailable(getContext())){
                    Log.w("t4","hiiii");

                } else {
                    Log.w("t5","hiiii");
                    if (!isLoading && !isLastPage) {
                        Log.w("else_pagenation2","hiiii2");
                        pagenation();
                    }

                }

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });


        return view;
    }

    private void LoadAds() {

        // The interstitial is built on the application context and loaded once here;
        // card_viewOnClick shows it only if loading has finished.
        mInterstitialAd = new InterstitialAd(AppController.getInstance());
        mInterstitialAd.setAdUnitId(getString(R.string.big_add));
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                .build();
        mInterstitialAd.loadAd(adRequest);

        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {

                try {
                    super.onAdClosed();

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Copies the paging state into static fields so the next instance's SetViews can restore it.
     * detached tells a pagination error that arrives later that this instance is gone.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        detached = true;
        page_detach = page_count;
        isLoading = false;
        total_pages_detach = TOTAL_PAGES;
        // Keeps the end-of-list state, so the next instance's scroll listener will not request
        // pages beyond TOTAL_PAGES.
        if(page_count == TOTAL_PAGES){
            isLastPage = true;
        }

    }

    /**
     * Appends rather than replaces: FetchJson clears list_home before calling this, while
     * pagination adds to the existing list. A JSONException stops parsing at that point, the items
     * already added are kept, and setData still runs so the spinners are hidden.
     */
    private void parseJsonFeed(String response) {
        Log.w("cacheresponse",response);

        try {
            JSONObject jsonObject = new JSONObject(response);

            // Count arrives as a string and is parsed to an int; for example "25" gives total 25,
            // which GettingCount turns into three pages.
            String Count = jsonObject.getString("Count");
            total = Integer.parseInt(Count);


            Log.w("count_page",Count);

            JSONArray arr = jsonObject.getJSONArray("allVideos");
            for (int i = 0; i < arr.length(); i++) {
                JSONObject object = arr.getJSONObject(i);
                App_Model item = new App_Model();

                item.setTitle(object.getString("vid_title"));
                item.setVideo_id(object.getString("player_content"));
                list_home.add(item);
            }

            // Each splashWall entry starts its own image load, and every load writes the same
            // preference key, so the image whose load finishes last is the one that stays stored.
            JSONArray arr2 = jsonObject.getJSONArray("splashWall");
            for (int i = 0; i < arr2.length(); i++) {
                JSONObject object_img = arr2.getJSONObject(i);
                String splasimage = object_img.getString("wallpapers");
                loadsplasimg(splasimage);
            }


            GettingCount(Count);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        setData();
    }

    /**
     * Loads the image from the wallpaper base URL, sized to fit 400 by 720, and hands the bitmap
     * to saveimage; any exception during Glide setup is swallowed.
     */
    private void loadsplasimg(String splasimage) {
        try {
            Glide.with(getContext())
                    .load(SD.image_url_wallpaper_big + splasimage)
                    .asBitmap()
                    .into(new SimpleTarget<Bitmap>(400, 720) {
                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                            saveimage(resource);

                        }
                    });
        } catch (Exception e) {
        }
    }
    /**
     * Stores the bitmap as a Base64 PNG string under HOT_PHOTO in the SPLASH_IMG preferences;
     * commit writes synchronously on the calling thread.
     */
    private void saveimage(Bitmap resource) {
        try {

            SharedPreferences shared = AppController.getInstance().getSharedPreferences("SPLASH_IMG", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = shared.edit();
            editor.putString("HOT_PHOTO", encodeTobase64(resource));
            editor.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a two-column grid with 1 dp spacing and binds the adapter directly to the static
     * list_home, so later changes to the list only need notifyDataSetChanged.
     */
    private void initialize_views(View view) {
        refreshlayout = view.findViewById(R.id.refreshlayout);
        recycler_view = view.findViewById(R.id.recycler_view);
        progress_bar = view.findViewById(R.id.progress_bar);
        progress_bar.setVisibility(View.INVISIBLE);

        // With the layout disabled, the swipe gesture does not start a refresh.
        refreshlayout.setEnabled(false);

        progress_bar_pagination = view.findViewById(R.id.progress_bar_pagination);

        lin_main = view.findViewById(R.id.lin_main);
        lin_retry = view.findViewById(R.id.lin_retry);

        lin_wishes = view.findViewById(R.id.lin_wishes);
        lin_jokes = view.findViewById(R.id.lin_jokes);
        lin_hot = view.findViewById(R.id.lin_hot);
        lin_wallpaper = view.findViewById(R.id.lin_wallpaper);
        lin_story = view.findViewById(R.id.lin_story);
        lin_option = view.findViewById(R.id.lin_option);
        lin_btns=view.findViewById(R.id.lin_btns);
        // The button row is hidden, although the click listeners below are still attached to its
        // buttons.
        lin_btns.setVisibility(View.GONE);
        recycler_view.setHasFixedSize(true);
        mLayoutManager = new GridLayoutManager(getActivity(), 2);
        recycler_view.setLayoutManager(mLayoutManager);

        recycler_view.addItemDecoration(new GridSpacingItemDecoration(2, SD.dpToPx(AppController.getInstance(), 1)));
        recycler_view.setItemAnimator(new DefaultItemAnimator());
        adapter_home_video = new newadap(getActivity(), list_home);
        adapter_home_video.notifyDataSetChanged();
        recycler_view.setAdapter(adapter_home_video);
        adapter_home_video.setClickListener(this);

        // Retry reloads from page 1.
        lin_retry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FetchJson();
            }
        });

        // Each button opens its dialog through the dialog_check gate; the Wishes, Jokes and Hot
        // buttons share one dialog class and are told apart by the mode argument.
        lin_wallpaper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialog_check) {
                    dialog_check = false;
                    FragmentTransaction ft = getFragmentManager().beginTransaction();
                    Fragment_Wallpaper_Category newFragment = Fragment_Wallpaper_Category.newInstance();
                    newFragment.show(ft, "slideshow");
                }
            }
        });


        lin_wishes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialog_check) {
                    dialog_check = false;
                    Bundle bundle = new Bundle();
                    bundle.putString("mode", "Wishes");
                    FragmentTransaction ft = getFragmentManager().beginTransaction();
                    Fragment_Dialog_Wish_Category newFragment = Fragment_Dialog_Wish_Category.newInstance();
                    newFragment.setArguments(bundle);
                    newFragment.show(ft, "slideshow");
                }
            }
        });

        lin_jokes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialog_check) {
                    dialog_check = false;
                    Bundle bundle = new Bundle();
                    bundle.putString("mode", "Jokes");
                    FragmentTransaction ft = getFragmentManager().beginTransaction();
                    Fragment_Dialog_Wish_Category newFragment = Fragment_Dialog_Wish_Category.newInstance();
                    newFragment.setArguments(bundle);
                    newFragment.show(ft, "slideshow");
                }
            }
        });

        lin_hot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialog_check) {
                    dialog_check = false;
                    Bundle bundle = new Bundle();
                    bundle.putString("mode", "Hot");
                    FragmentTransaction ft = getFragmentManager().beginTransaction();
                    Fragment_Dialog_Wish_Category newFragment = Fragment_Dialog_Wish_Category.newInstance();
                    newFragment.setArguments(bundle);
                    newFragment.show(ft, "slideshow");
                }
            }
        });

        lin_story.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialog_check) {
                    dialog_check = false;
                    FragmentTransaction ft = getFragmentManager().beginTransaction();
                    Fragment_Dialog_Story newFragment = Fragment_Dialog_Story.newInstance();
                    newFragment.show(ft, "slideshow");
                }
            }
        });
    }

    private void SetViews() {
        // Restores the page total saved in onDetach. detached is cleared because this instance is
        // now attached.
        TOTAL_PAGES = total_pages_detach;
        detached = false;
        // Needs more than one cached item and a successful last load (last_load_failed false).
        // Otherwise it falls through to the placeholder entries, so a single cached item counts as
        // empty.
        if (!last_load_failed && list_home.size()>1) {
            // Restores the saved page, so the next scroll continues after the last page already in
            // the list.
            page_count = page_detach;

            lin_main.setVisibility(View.VISIBLE);
            lin_retry.setVisibility(View.GONE);
            progress_bar_pagination.setVisibility(View.GONE);
            progress_bar.setVisibility(View.GONE);
            adapter_home_video.notifyDataSetChanged();
            // A fresh adapter over the same list, built on the application context, is attached to
            // this instance's RecyclerView.
            adapter_home_video = new newadap(AppController.getInstance(), list_home);
            recycler_view.setAdapter(adapter_home_video);
            adapter_home_video.setClickListener(this);
        } else {
            // Six entries (item once, item1 five times) fill the grid while page 1 loads; the
            // success path of FetchJson clears them before parsing.
            App_Model item = new App_Model();
            item.setVideo_id("5pVg0N0-Tsw");
            list_home.add(item);

            App_Model item1 = new App_Model();
            item1.setVideo_id("5pVg0N0-Tsw");
            list_home.add(item1);

            list_home.add(item1);
            list_home.add(item1);
            list_home.add(item1);
            list_home.add(item1);
            FetchJson();
        }
    }

    /**
     * Example: with TOTAL_PAGES 3 and page_count 2, page_count becomes 3, isLastPage is set before
     * the request, and page 3 is fetched; if that request fails, the error handler clears
     * isLastPage and returns page_count to 2.
     */
    private void pagenation() {

        page_count = page_count + 1;
        if(page_count == TOTAL_PAGES){
            isLastPage = true;
        }

        progress_bar_pagination.setVisibility(View.VISIBLE);
        FetchPagenationJson();
    }

    private void FetchJson() {

        // Always asks for page 1 and leaves page_count as it is; onRefresh resets page_count
        // before calling this.
        isLoading = true;

        lin_retry.setVisibility(View.GONE);

        String all_videos_url = SD.common+"API/index.php?action=allVideos&page=1";
        Log.w("all_videos_url",all_videos_url);

            final StringRequest string_request = new StringRequest(all_videos_url, new Response.Listener<String>() {

                @Override
                public void onResponse(final String response) {
                    lin_option.setVisibility(View.VISIBLE);

                    // Success clears the failure flag so a later instance can reuse the list, and
                    // list_home is emptied so the response replaces the placeholders or earlier
                    // pages.
                    last_load_failed = false;

                    lin_main.setVisibility(View.VISIBLE);
                    lin_retry.setVisibility(View.GONE);

                    try {
                        refreshlayout.setRefreshing(false);
                        isLoading = false;
                        list_home.clear();

                    } catch (Exception e) {

                        e.printStackTrace();
                    }
                    parseJsonFeed(response);
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    try {
                        lin_option.setVisibility(View.VISIBLE);
                        refreshlayout.setRefreshing(false);
                        // Restores the page saved by onRefresh, and also page_detach when items
                        // remain, so pagination resumes where it was. With items still listed,
                        // only the snackbar is shown; with none, the retry panel replaces the
                        // grid.
                        page_count = last_page_count;
                        isLoading = false;
                        progress_bar.setVisibility(View.GONE);
                        last_load_failed = true;
                        if (list_home.size() > 0) {
                            page_count = last_page_count;
                            page_detach = last_page_count;

                            ShowSnackbar();
                        } else {
                            progress_bar.setVisibility(View.GONE);
                            lin_main.setVisibility(View.GONE);
                            lin_retry.setVisibility(View.VISIBLE);

                            ShowSnackbar();
                        }
                    } catch (Exception e) {

                    }
                }
            }

            );
            AppController.getInstance().addToRequestQueue(string_request);

    }

    private void ShowSnackbar() {
        // Anchors to the static MainActivity.coordinate view; the background is an ARGB color with
        // partial alpha.
        Snackbar snackbar = Snackbar.make(MainActivity.coordinate, "Lost Internet Connection", Snackbar.LENGTH_LONG);
        View snackbarView = snackbar.getView();
        snackbarView.setBackgroundColor(Color.parseColor("#aaff404d"));
        snackbar.show();
    }

    private void FetchPagenationJson() {
        isLoading = true;

        // Requests page_count, which pagenation has already advanced.
        String all_videos_url = SD.common+"API/index.php?action=allVideos&page="+page_count;
        Log.w("FetchPagenationJson_url",all_videos_url);

        final StringRequest string_request = new StringRequest(all_videos_url, new Response.Listener<String>() {

            @Override
            public void onResponse(final String response) {
                try {
                    isLoading = false;
                    parseJsonFeed(response);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // parseJsonFeed ends with its own setData; this call also covers the case where
                // parsing throws something other than a JSONException.
                setData();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On failure the page counter steps back, so the same page is requested again on
                // the next scroll, and isLastPage is cleared in case pagenation set it for this
                // page. If the fragment has been detached, the rollback goes to page_detach so the
                // next instance restores the earlier page.
                progress_bar_pagination.setVisibility(View.GONE);

                isLoading = false;
                isLastPage = false;

                if(detached){
                    page_detach = --page_count;
                } else {
                    page_count--;
                }
            }
        });
        AppController.getInstance().addToRequestQueue(string_request);
    }

    /**
     * Shows the grid, hides both spinners and tells the adapter that list_home changed; any
     * exception from the views is caught and printed.
     */
    private void setData() {

        Log.w("setData","hey");

        try {
            lin_main.setVisibility(View.VISIBLE);
            progress_bar_pagination.setVisibility(View.GONE);
            progress_bar.setVisibility(View.GONE);

            adapter_home_video.notifyDataSetChanged();
            adapter_home_video.setClickListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Ten items per page, rounding up: total 30 gives 3 pages, and total 31 gives 4. A total of 0
     * gives 0 pages, which page_count (starting at 1) does not equal, so isLastPage stays unset in
     * that case.
     */
    private void GettingCount(String count) {
        try {
            int res = total %10;

            if(res == 0){

                TOTAL_PAGES = total / 10;
                Log.w("total_page",String.valueOf(TOTAL_PAGES));
                if (page_count == TOTAL_PAGES) {
                    isLastPage = true;

                }
            } else {

                Log.w("total_page",String.valueOf(TOTAL_PAGES));
                TOTAL_PAGES = (total / 10)+1 ;

                if (page_count == TOTAL_PAGES) {
                    isLastPage = true;

                }
            }


        } catch (Exception e) {
            e.printStackTrace();
        }

        Log.w("ddddddddd","ssssssssssss");
    }

    /**
     * Offline, it only stops the spinner. Online, it posts the reset to the layout's queue:
     * page_count is saved in last_page_count so a failed request can restore it, the flags are
     * cleared so fetching is allowed, and page 1 is fetched.
     */
    @Override
    public void onRefresh() {
        if(!SD.isInternetAvailable(getContext())){
            try {
                refreshlayout.setRefreshing(false);
            } catch (Exception ignored) {}
        } else {
            refreshlayout.setRefreshing(true);
            lin_option.setVisibility(View.GONE);
            refreshlayout.post(new Runnable() {
                                   @Override public void run() {
                                       last_page_count = page_count;
                                       isLastPage = false;
                                       isLoading = false;
                                       page_count = 1;
                                       FetchJson();
                                   }
                               }
            );
        }
    }


    /**
     * Compresses to PNG, where the quality value has no effect because the format is lossless,
     * then Base64-encodes with the DEFAULT flags, which wrap lines; returns null if compression
     * throws.
     */
    private static String encodeTobase64(Bitmap image) {
        String encodedImage = null;
        try {

            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            image.compress(Bitmap.CompressFormat.PNG, 100, baos);
            byte[] b = baos.toByteArray();
            encodedImage = Base64.encodeToString(b, Base64.DEFAULT);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return encodedImage;
    }

    /**
     * Shows the interstitial if it has finished loading, then opens the dialog for the tapped
     * card: 0 all videos, 1 story, 2 wallpaper categories, and 3 to 5 the wish dialog in Wishes,
     * Jokes or Status mode. Other positions open nothing, and every branch goes through the
     * dialog_check gate.
     */
    @Override
    public void card_viewOnClick(View view, int position) {
        try {
            MainActivity.bottomNavigationView.setVisibility(View.VISIBLE);
            ad_position = position;

            if (mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
            }

            if (position == 0){
                if (dialog_check) {
                    dialog_check = false;
                    Bundle bundle = new Bundle();
                    bundle.putString("title", "All Video");
                    FragmentTransaction ft = getFragmentManager().beginTransaction();
                    Home_All_Videos_You newFragment = Home_All_Videos_You.newInstance();
                    newFragment.setArguments(bundle);
                    newFragment.show(ft, "slideshow");
                }
            } else if (position == 1){
                if (dialog_check) {
                    dialog_check = false;
                    FragmentTransaction ft = getFragmentManager().beginTransaction();
                    Fragment_Dialog_Story newFragment = Fragment_Dialog_Story.newInstance();
                    newFragment.show(ft, "slideshow");
                }
            } else if (position == 2){
                if (dialog_check) {
                    dialog_check = false;
                    FragmentTransaction ft = getFragmentManager().beginTransaction();
                    Fragment_Wallpaper_Category newFragment = Fragment_Wallpaper_Category.newInstance();
                    newFragment.show(ft, "slideshow");
                }
            } else if (position == 3){
                if (dialog_check) {
                    dialog_check = false;
                    Bundle bundle = new Bundle();
                    bundle.putString("mode", "Wishes");
                    FragmentTransaction ft = getFragmentManager().beginTransaction();
                    Fragment_Dialog_Wish_Category newFragment = Fragment_Dialog_Wish_Category.newInstance();
                    newFragment.setArguments(bundle);
                    newFragment.show(ft, "slideshow");
                }
            } else if (position == 4){
                if (dialog_check) {
                    dialog_check = false;
                    Bundle bundle = new Bundle();
                    bundle.putString("mode", "Jokes");
                    FragmentTransaction ft = getFragmentManager().beginTransaction();
                    Fragment_Dialog_Wish_Category newFragment = Fragment_Dialog_Wish_Category.newInstance();
                    newFragment.setArguments(bundle);
                    newFragment.show(ft, "slideshow");
                }
            } else if (position == 5) {
                if (dialog_check) {
                    dialog_check = false;
                    Bundle bundle = new Bundle();
                    bundle.putString("mode", "Status");
                    FragmentTransaction ft = getFragmentManager().beginTransaction();
                    Fragment_Dialog_Wish_Category newFragment = Fragment_Dialog_Wish_Category.newInstance();
                    newFragment.setArguments(bundle);
                    newFragment.show(ft, "slideshow");
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Re-arms the dialog_check gate, so taps can open a dialog again once this fragment has
     * resumed.
     */
    @Override
    public void onResume() {
        super.onResume();
        try {
            dialog_check = true;

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
