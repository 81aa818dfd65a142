/*
 * Shows one planner day as a header row plus a horizontal nested list of PlannerContentItem rows
 * fed by the day's Slot. bindView sets up the day name, entry count, list and click targets, then
 * calls refreshContent. refreshContent decides which of the list, footer and header is visible and
 * makes the adapter's items match the slot's entries by uuid. It can be called again after the
 * slot changes, and before binding it only syncs the adapter. The listener and swapDisabled flag
 * are passed unchanged to every child item.
 */
package app.myplan.planner;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ItemEmptyStateBinding;
import app.databinding.PlannerGroupItemBinding;
import app.databinding.RestDayBindingBase;
import app.common.ContentType;
import app.planner.dialog.PlannerUtils;
import app.planner.dialog.PlannerUtils.PlannerCallbacks;

import com.fennelia.pam.PamApplication;
import com.fennelia.pam.R;
import com.fennelia.pam.data.planner.objects.Entry;
import com.fennelia.pam.data.planner.objects.Slot;
import com.fennelia.pam.ui.myplan.PlannerDay;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;
import com.mikepenz.fastadapter.adapters.FastItemAdapter;
import com.mikepenz.fastadapter.binding.AbstractBindingItem;
import kotlin.collections.CollectionsKt;

public final class PlannerGroupItem
  extends AbstractBindingItem
{
  public PlannerGroupItemBinding binding;
  public TextView countView;
  public final Fragment fragment;
  /**
   * Mutable and nullable; a null slot is treated like a day with no entries.
   */
  public Slot slot;
  public final ContentType contentType;
  public final PlannerCallbacks listener;
  public final boolean swapDisabled;
  /**
   * Lives as long as this item, so its children survive rebinding and refreshContent only adds or
   * removes the difference.
   */
  public FastItemAdapter<PlannerContentItem> adapter;
  public PlannerDay day;
  
  public PlannerGroupItem(Fragment fragment, Slot slot, ContentType contentType, PlannerCallbacks listener, boolean swapDisabled)
  {
    Intrinsics.checkNotNullParameter(fragment, "fragment");
    Intrinsics.checkNotNullParameter(contentType, "contentType");
    this.fragment = fragment;
    this.slot = slot;
    this.contentType = contentType;
    this.listener = listener;
    this.swapDisabled = swapDisabled;
    adapter = new FastItemAdapter<>();
    PlannerDay[] days = PlannerDay.values();
    Slot currentSlot = this.slot;
    Integer slotDay;
    int dayIndex;
    // Precondition: when set, the slot's day must be a valid PlannerDay ordinal, or the array
    // lookup throws ArrayIndexOutOfBoundsException. A missing slot or day falls back to index 0.
    if (currentSlot != null && (slotDay = currentSlot.getDay()) != null) {
      dayIndex = slotDay;
    } else {
      dayIndex = 0;
    }
    day = days[dayIndex];
  }
  
  @Override
  public int getType()
  {
    return R.id.item_planner_group_layout;
  }
  
  @Override
  public void bindView(ViewBinding viewBinding, List list)
  {
    PlannerGroupItemBinding binding = (PlannerGroupItemBinding) viewBinding;
    Intrinsics.checkNotNullParameter(binding, "binding");
    Intrinsics.checkNotNullParameter(list, "payloads");
    this.binding = binding;
    // Stored before refreshContent runs at the end of bind, because refreshContent updates the
    // count through this field.
    countView = binding.itemPlannerGroupDayCount;
    TextView dayView = binding.itemPlannerGroupDay;
    Intrinsics.checkNotNullExpressionValue(dayView, "binding.itemPlannerGroupDay");
    dayView.setText(PlannerUtils.getDayName(fragment.getContext(), day));
    TextView dayCountView = binding.itemPlannerGroupDayCount;
    Intrinsics.checkNotNullExpressionValue(dayCountView, "binding.itemPlannerGroupDayCount");
    Slot currentSlot = slot;
    Collection<?> entries;
    int size;
    if (currentSlot != null && (entries = currentSlot.getEntries()) != null) {
      size = entries.size();
    } else {
      size = 0;
    }
    dayCountView.setText(String.valueOf(size));
    Context context = PamApplication.getAppContext();
    if (context != null)
    {
      TextView tintedCountView = binding.itemPlannerGroupDayCount;
      Intrinsics.checkNotNullExpressionValue(tintedCountView, "binding.itemPlannerGroupDayCount");
      tintedCountView.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.workout_main)));
    }
    TextView visibleCountView = binding.itemPlannerGroupDayCount;
    Intrinsics.checkNotNullExpressionValue(visibleCountView, "binding.itemPlannerGroupDayCount");
    // The count badge is shown only for the SAVE_FOR_LATER day; other days keep it invisible but
    // still laid out.
    visibleCountView.setVisibility(day == PlannerDay.SAVE_FOR_LATER ? View.VISIBLE : View.INVISIBLE);
    // The inner list is excluded from nested scrolling, so it does not scroll together with the
    // outer vertical list.
    binding.itemPlannerGroupRecyclerview.setHasFixedSize(true);
    RecyclerView recyclerView = binding.itemPlannerGroupRecyclerview;
    Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.itemPlannerGroupRecyclerview");
    recyclerView.setNestedScrollingEnabled(false);
    LinearLayoutManager layoutManager = new LinearLayoutManager(fragment.getContext(), LinearLayoutManager.HORIZONTAL, false);
    RecyclerView managedRecyclerView = binding.itemPlannerGroupRecyclerview;
    Intrinsics.checkNotNullExpressionValue(managedRecyclerView, "binding.itemPlannerGroupRecyclerview");
    managedRecyclerView.setLayoutManager(layoutManager);
    RecyclerView adapterRecyclerView = binding.itemPlannerGroupRecyclerview;
    Intrinsics.checkNotNullExpressionValue(adapterRecyclerView, "binding.itemPlannerGroupRecyclerview");
    // The same adapter instance is attached on every bind, so existing child items are reused
    // rather than rebuilt.
    adapterRecyclerView.setAdapter(adapter);
    binding.groupFooter.imageView.setOnClickListener(new PlannedDayClickListener(this));
    binding.groupHeader.root.setOnClickListener(new PlannedDayPurchaseClickListener(this));
    refreshContent();
  }
  
  @Override
  public ViewBinding createBinding(LayoutInflater inflater, ViewGroup parent)
  {
    Intrinsics.checkNotNullParameter(inflater, "inflater");
    PlannerGroupItemBinding binding = PlannerGroupItemBinding.inflate(inflater, parent, false);
    Intrinsics.checkNotNullExpressionValue(binding, "ItemPlannerGroupBinding.\u2026(inflater, parent, false)");
    return binding;
  }
  
  public final void refreshContent()
  {
    TextView countView = this.countView;
    if (countView != null)
    {
      Slot countSlot = slot;
      List<Entry> countEntries;
      String count;
      // String.valueOf never returns null, so "0" is used only when the slot or its entry list is
      // missing.
      if (countSlot == null || (countEntries = countSlot.getEntries()) == null || (count = String.valueOf(countEntries.size())) == null) {
        count = "0";
      }
      countView.setText(count);
    }
    // an entry with the all-zero uuid marks the day as a placeholder day
    boolean hasPlaceholderEntry = false;
    // One matching entry is enough to set the flag; an empty or missing list leaves it false.
    Slot placeholderSlot = slot;
    if (placeholderSlot != null)
    {
      List<Entry> entries = placeholderSlot.getEntries();
      if (entries != null && !entries.isEmpty()) {
        for (Entry entry : entries) {
          if (Intrinsics.areEqual(entry.getUuid(), "00000000-0000-0000-0000-000000000000"))
          {
            hasPlaceholderEntry = true;
            break;
          }
        }
      }
    }
    // The day counts as empty unless at least one entry has a data model, so an empty slot gives
    // true.
    boolean hasNoContent = true;
    Slot contentSlot = slot;
    if (contentSlot != null)
    {
      List<Entry> entries = contentSlot.getEntries();
      if (entries != null && !entries.isEmpty()) {
        for (Entry entry : entries) {
          if (entry.getDataModel() != null)
          {
            hasNoContent = false;
            break;
          }
        }
      }
    }
    PlannerGroupItemBinding listBinding = binding;
    if (listBinding != null)
    {
      RecyclerView recyclerView = listBinding.itemPlannerGroupRecyclerview;
      if (recyclerView != null) {
        // For example, entries with data and no flagged entry show the list. An empty slot hides
        // the list and footer and shows the header instead.
        recyclerView.setVisibility(!hasPlaceholderEntry && !hasNoContent ? View.VISIBLE : View.GONE);
      }
    }
    PlannerGroupItemBinding footerBinding = binding;
    if (footerBinding != null)
    {
      RestDayBindingBase footer = footerBinding.groupFooter;
      if (footer != null)
      {
        ViewGroup footerLayout = footer.constraintLayout;
        if (footerLayout != null) {
          // The footer appears only when the flag above is set. Its image follows the listener's
          // selection state, like the content items' add buttons.
          footerLayout.setVisibility(hasPlaceholderEntry ? View.VISIBLE : View.GONE);
        }
      }
    }
    PlannerGroupItemBinding footerImageBinding = binding;
    if (footerImageBinding != null)
    {
      RestDayBindingBase footer = footerImageBinding.groupFooter;
      if (footer != null)
      {
        ImageView footerImage = footer.imageView;
        if (footerImage != null)
        {
          PlannerCallbacks listener = this.listener;
          footerImage.setVisibility(listener != null && listener.hasSelection() ? View.VISIBLE : View.INVISIBLE);
        }
      }
    }
    PlannerGroupItemBinding headerBinding = binding;
    if (headerBinding != null)
    {
      ItemEmptyStateBinding header = headerBinding.groupHeader;
      if (header != null)
      {
        ViewGroup headerRoot = header.root;
        if (headerRoot != null) {
          headerRoot.setVisibility(hasNoContent ? View.VISIBLE : View.GONE);
        }
      }
    }
    Slot addSlot = slot;
    List<Entry> slotEntries;
    if (addSlot != null) {
      slotEntries = addSlot.getEntries();
    } else {
      slotEntries = null;
    }
    // Adds each slot entry whose uuid is not yet in the adapter and that has a data model; entries
    // without data never become rows.
    List<Entry> entriesToAdd = slotEntries == null ? CollectionsKt.emptyList() : slotEntries;
    for (Entry entry : entriesToAdd)
    {
      List<PlannerContentItem> items = adapter.getAdapterItems();
      boolean alreadyAdded = false;
      if (!items.isEmpty()) {
        for (PlannerContentItem item : items) {
          if (Intrinsics.areEqual(item.entry.getUuid(), entry.getUuid()))
          {
            alreadyAdded = true;
            break;
          }
        }
      }
      if (!alreadyAdded && entry.getDataModel() != null) {
        adapter.add(new PlannerContentItem[] { new PlannerContentItem(fragment, entry, contentType, day, listener, swapDisabled) });
      }
    }
    // Iterates over a copy because removeByIdentifier changes the adapter's list during the loop.
    for (PlannerContentItem item : new ArrayList<>(adapter.getAdapterItems()))
    {
      Slot removeSlot = slot;
      if (removeSlot != null)
      {
        List<Entry> currentEntries = removeSlot.getEntries();
        if (currentEntries != null)
        {
          boolean stillPresent = false;
          if (!currentEntries.isEmpty()) {
            for (Entry entry : currentEntries) {
              if (Intrinsics.areEqual(entry.getUuid(), item.entry.getUuid()))
              {
                stillPresent = true;
                break;
              }
            }
          }
          if (stillPresent) {
            continue;
          }
        }
      }
      // Reached when the slot or its entry list is null, or when the item's uuid no longer appears
      // among the entries. For example, slot entries A and B (B without data) against adapter
      // items A and C keep A, skip B and remove C.
      adapter.getItemAdapter().removeByIdentifier(item.getIdentifier());
    }
    // Refreshes every child's buttons after each sync, including items that were already present,
    // so selection and swap state stay current.
    for (PlannerContentItem item : adapter.getAdapterItems()) {
      item.updateButtons();
    }
  }
}
