/*
 * Turns inflated layout views into their typed binding objects for eleven layouts in this module,
 * and turns tag strings back into layout resource ids. getDataBinder takes a layout resource id
 * and translates it through INTERNAL_LAYOUT_ID_LOOKUP into a small local index. It then checks the
 * root view's tag against the one string expected for that layout before building the binding.
 * getLayoutId goes the other way, using InnerLayoutIdLookup, and convertBrIdToString reads
 * InnerBrLookup. All lookup tables are static and filled once, at class initialization.
 */
package com.welravel.pixdaddy.game;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welravel.pixdaddy.game.databinding.ActivityCheckPictureBindingImpl;
import com.welravel.pixdaddy.game.databinding.ActivityCropBindingImpl;
import com.welravel.pixdaddy.game.databinding.ActivityMaterialSetBindingImpl;
import com.welravel.pixdaddy.game.databinding.ActivityPhotoComposeBindingImpl;
import com.welravel.pixdaddy.game.databinding.ActivityPickMaterialBindingImpl;
import com.welravel.pixdaddy.game.databinding.ActivityPickPhotoBindingImpl;
import com.welravel.pixdaddy.game.databinding.ActivityShotGameMaterialBindingImpl;
import com.welravel.pixdaddy.game.databinding.DialogMaterialSetBindingImpl;
import com.welravel.pixdaddy.game.databinding.FragmentMaterialBindingImpl;
import com.welravel.pixdaddy.game.databinding.FragmentMaterialChildBindingImpl;
import com.welravel.pixdaddy.game.databinding.FragmentPickPhotoBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each layout appears in four places that must agree: a LAYOUT_ constant, an
 * INTERNAL_LAYOUT_ID_LOOKUP entry, a switch case in getDataBinder, and an InnerLayoutIdLookup
 * entry. Adding a layout to only some of them makes lookups return null or 0, or throw.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local indices run from 1 to 11 and must stay above zero. SparseIntArray.get returns 0 for a
     * missing key, so 0 is reserved to mean "not one of these layouts".
     */
    private static final int LAYOUT_ACTIVITYCHECKPICTURE = 1;

    private static final int LAYOUT_ACTIVITYCROP = 2;

    private static final int LAYOUT_ACTIVITYMATERIALSET = 3;

    private static final int LAYOUT_ACTIVITYPHOTOCOMPOSE = 4;

    private static final int LAYOUT_ACTIVITYPICKMATERIAL = 5;

    private static final int LAYOUT_ACTIVITYPICKPHOTO = 6;

    private static final int LAYOUT_ACTIVITYSHOTGAMEMATERIAL = 7;

    private static final int LAYOUT_DIALOGMATERIALSET = 8;

    private static final int LAYOUT_FRAGMENTMATERIAL = 9;

    private static final int LAYOUT_FRAGMENTMATERIALCHILD = 10;

    private static final int LAYOUT_FRAGMENTPICKPHOTO = 11;

    /**
     * Maps an R.layout id to one of the local indices above. It is public and mutable, so every
     * put into it changes what getDataBinder accepts.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(11);

    static {
        // This static block runs before any method can read the table, so lookups never see it
        // half-filled.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.welravel.pixdaddy.game.R.layout.activity_check_picture, LAYOUT_ACTIVITYCHECKPICTURE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.welravel.pixdaddy.game.R.layout.activity_crop, LAYOUT_ACTIVITYCROP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.welravel.pixdaddy.game.R.layout.activity_material_set, LAYOUT_ACTIVITYMATERIALSET);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.welravel.pixdaddy.game.R.layout.activity_photo_compose, LAYOUT_ACTIVITYPHOTOCOMPOSE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.welravel.pixdaddy.game.R.layout.activity_pick_material, LAYOUT_ACTIVITYPICKMATERIAL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.welravel.pixdaddy.game.R.layout.activity_pick_photo, LAYOUT_ACTIVITYPICKPHOTO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.welravel.pixdaddy.game.R.layout.activity_shot_game_material, LAYOUT_ACTIVITYSHOTGAMEMATERIAL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.welravel.pixdaddy.game.R.layout.dialog_material_set, LAYOUT_DIALOGMATERIALSET);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.welravel.pixdaddy.game.R.layout.fragment_material, LAYOUT_FRAGMENTMATERIAL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.welravel.pixdaddy.game.R.layout.fragment_material_child, LAYOUT_FRAGMENTMATERIALCHILD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.welravel.pixdaddy.game.R.layout.fragment_pick_photo, LAYOUT_FRAGMENTPICKPHOTO);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // For an unknown layout id this yields 0, the SparseIntArray default.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // A zero index skips all checks and falls through to return null, so a foreign layout id
        // never throws here.
        if(localizedLayoutId > 0) {
            // The tag is checked before the switch, so a known layout whose root view has no tag
            // fails with a RuntimeException rather than returning null.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case accepts exactly one tag string. For example, the id of
            // R.layout.activity_crop maps to index 2, which selects the LAYOUT_ACTIVITYCROP case.
            // A tag of "layout/activity_crop_0" then builds ActivityCropBindingImpl, and any other
            // tag throws IllegalArgumentException naming the received value.
            switch(localizedLayoutId) {
                case  LAYOUT_ACTIVITYCHECKPICTURE: {
                    if ("layout/activity_check_picture_0".equals(tag)) {
                        return new ActivityCheckPictureBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_check_picture is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYCROP: {
                    if ("layout/activity_crop_0".equals(tag)) {
                        return new ActivityCropBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_crop is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYMATERIALSET: {
                    if ("layout/activity_material_set_0".equals(tag)) {
                        return new ActivityMaterialSetBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_material_set is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYPHOTOCOMPOSE: {
                    if ("layout/activity_photo_compose_0".equals(tag)) {
                        return new ActivityPhotoComposeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_photo_compose is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYPICKMATERIAL: {
                    if ("layout/activity_pick_material_0".equals(tag)) {
                        return new ActivityPickMaterialBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_pick_material is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYPICKPHOTO: {
                    if ("layout/activity_pick_photo_0".equals(tag)) {
                        return new ActivityPickPhotoBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_pick_photo is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYSHOTGAMEMATERIAL: {
                    if ("layout/activity_shot_game_material_0".equals(tag)) {
                        return new ActivityShotGameMaterialBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_shot_game_material is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGMATERIALSET: {
                    if ("layout/dialog_material_set_0".equals(tag)) {
                        return new DialogMaterialSetBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_material_set is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTMATERIAL: {
                    if ("layout/fragment_material_0".equals(tag)) {
                        return new FragmentMaterialBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_material is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTMATERIALCHILD: {
                    if ("layout/fragment_material_child_0".equals(tag)) {
                        return new FragmentMaterialChildBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_material_child is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTPICKPHOTO: {
                    if ("layout/fragment_pick_photo_0".equals(tag)) {
                        return new FragmentPickPhotoBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_pick_photo is invalid. Received: " + tag);
                }
            }
        }
        // Reached only when the index is 0, because every case in the switch either returns or
        // throws.
        return null;
    }

    /**
     * The variant for layouts that have several root views.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Null or empty input returns null before any lookup, so views[0] below is always present.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first root's tag is checked. None of the eleven layouts builds a binding
            // here, so a known layout with a tagged first view still returns null.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        // Every path that does not throw ends here, whether or not the layout is known.
        return null;
    }

    /**
     * Converts a root-view tag into its R.layout id, the inverse of the tag check in
     * getDataBinder.
     */
    @Override
    public int getLayoutId(String tag) {
        // A null tag yields 0 without touching the map, since 0 is the "no layout" value that
        // callers receive.
        if (tag == null) {
            return 0;
        }
        // For example, "layout/fragment_pick_photo_0" gives R.layout.fragment_pick_photo, while
        // any unlisted or misspelled tag gives a null Integer and so 0.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Returns null for any id other than 0, 2 or 6, since SparseArray.get has no default value
        // here.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    /**
     * Lists the other mappers that this one relies on, so that layouts and ids it does not know
     * can be resolved by them.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // A new list and new mapper instances are made on every call. The capacity of 3 matches
        // the three additions.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.welravel.pixdaddy.base.DataBinderMapperImpl());
        result.add(new com.tencent.liteav.demo.superplayer.DataBinderMapperImpl());
        return result;
    }

    /**
     * Sparse table from binding-variable ids to their names, read by convertBrIdToString.
     */
    public static class InnerBrLookup {
        public static final SparseArray<String> sKeys = new SparseArray<String>(3);

        static {
            // Id 0 is the "_all" entry. Ids 2 and 6 (the app's one BR numbering) name the bound variables.
            sKeys.put(0, "_all");
            sKeys.put(2, "gameViewModel");
            sKeys.put(6, "viewModel");
        }
    }

    /**
     * Maps each root-view tag string to its layout resource id, keyed by the same strings the
     * switch in getDataBinder compares against.
     */
    public static class InnerLayoutIdLookup {
        /**
         * The capacity hint of 11 matches the eleven entries put below. A renamed layout must
         * change its key here and its case string together, or getLayoutId and getDataBinder will
         * disagree.
         */
        public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(11);

        static {
            sKeys.put("layout/activity_check_picture_0", com.welravel.pixdaddy.game.R.layout.activity_check_picture);
            sKeys.put("layout/activity_crop_0", com.welravel.pixdaddy.game.R.layout.activity_crop);
            sKeys.put("layout/activity_material_set_0", com.welravel.pixdaddy.game.R.layout.activity_material_set);
            sKeys.put("layout/activity_photo_compose_0", com.welravel.pixdaddy.game.R.layout.activity_photo_compose);
            sKeys.put("layout/activity_pick_material_0", com.welravel.pixdaddy.game.R.layout.activity_pick_material);
            sKeys.put("layout/activity_pick_photo_0", com.welravel.pixdaddy.game.R.layout.activity_pick_photo);
            sKeys.put("layout/activity_shot_game_material_0", com.welravel.pixdaddy.game.R.layout.activity_shot_game_material);
            sKeys.put("layout/dialog_material_set_0", com.welravel.pixdaddy.game.R.layout.dialog_material_set);
            sKeys.put("layout/fragment_material_0", com.welravel.pixdaddy.game.R.layout.fragment_material);
            sKeys.put("layout/fragment_material_child_0", com.welravel.pixdaddy.game.R.layout.fragment_material_child);
            sKeys.put("layout/fragment_pick_photo_0", com.welravel.pixdaddy.game.R.layout.fragment_pick_photo);
        }
    }
}
