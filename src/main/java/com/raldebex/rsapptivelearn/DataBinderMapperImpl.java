/*
 * Connects the data binding library to the one bound layout here, activity_exo_media_player.
 * getDataBinder turns a resource layout id into a local number through INTERNAL_LAYOUT_ID_LOOKUP,
 * checks the root view's tag against the expected string and only then builds
 * ActivityExoMediaPlayerBindingImpl. getLayoutId does the reverse, turning a tag string into a
 * resource layout id, and convertBrIdToString turns a binding id into its name.
 * collectDependencies lists the base adapters mapper as the only other mapper.
 */
package com.raldebex.rsapptivelearn;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.raldebex.rsapptivelearn.databinding.ActivityExoMediaPlayerBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
   private static final int LAYOUT_ACTIVITYEXOMEDIAPLAYER = 1;
   /**
    * SparseIntArray.get returns 0 for a missing key, so any layout not put here reads as 0, which
    * getDataBinder treats as not handled.
    */
   private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);


   static {
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_exo_media_player, 1);
   }

   @Override
   public List<DataBinderMapper> collectDependencies() {
      ArrayList<DataBinderMapper> list = new ArrayList<>(1);
      list.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
      return list;
   }

   @Override
   public String convertBrIdToString(int id) {
      return (String)DataBinderMapperImpl.InnerBrLookup.sKeys.get(id);
   }

   @Override
   public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
      // For example, R.layout.activity_exo_media_player gives 1 and goes on to the tag check,
      // while any other layout id gives 0 and falls through to return null.
      int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
      if(localizedLayoutId > 0) {
         Object tag = view.getTag();
         if(tag == null) {
            throw new RuntimeException("view must have a tag");
         }

         if(localizedLayoutId == 1) {
            // The tag must equal this exact string, so a view inflated from some other layout
            // fails here instead of being bound to the wrong fields.
            if(!"layout/activity_exo_media_player_0".equals(tag)) {
               throw new IllegalArgumentException("The tag for activity_exo_media_player is invalid. Received: " + tag);
            }

            return new ActivityExoMediaPlayerBindingImpl(component, view);
         }
      }

      return null;
   }

   @Override
   public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
      // No layout here binds from several root views, so this only checks the first view's tag and
      // then returns null in every case.
      if(views != null && views.length != 0 && INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0 && views[0].getTag() == null) {
         throw new RuntimeException("view must have a tag");
      }
      return null;
   }

   @Override
   public int getLayoutId(String tag) {
      // A null tag or an unknown tag leaves 0, meaning no layout.
      int layoutId = 0;
      if(tag != null) {
         Integer value = (Integer)DataBinderMapperImpl.InnerLayoutIdLookup.sKeys.get(tag);
         if(value != null) {
            layoutId = value.intValue();
         }
      }

      return layoutId;
   }

   /**
    * Backs convertBrIdToString, and SparseArray.get returns null for an id that was never put.
    */
   private static class InnerBrLookup {
      static final SparseArray<String> sKeys = new SparseArray<>(1);


      static {
         sKeys.put(0, "_all");
      }
   }

   /**
    * Keyed by the same tag string that getDataBinder checks, so getLayoutId and getDataBinder stay
    * consistent.
    */
   private static class InnerLayoutIdLookup {
      static final HashMap<String, Integer> sKeys = new HashMap<>(1);


      static {
         sKeys.put("layout/activity_exo_media_player_0", R.layout.activity_exo_media_player);
      }
   }
}
