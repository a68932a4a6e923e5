/*
 * Positional UI composition: call opens a group and runs its body, which remembers values through
 * changed or changedInstance and places views with draw, startColumn and endColumn. When
 * shouldExecute is false, the body can call skipToGroupEnd to jump over the slots and views the
 * group recorded last pass. Slots and view indices advance in the same order every pass, which is
 * what lets a value or view be found again by position.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

/**
 * Draws into a ViewGroup. Each pass walks the same positions: a slot list keeps the remembered
 * values and, at each group's first slot, how many slots and views the group took last pass;
 * views are matched by index in their parent, so a pass replaces views instead of adding more.
 */
public final class Composer {
   public final ViewGroup root;
   /**
    * Each entry is either a remembered value or, at a group's first slot, an int pair {slots used,
    * views drawn}; entries are added or overwritten, never removed.
    */
   private final ArrayList slots = new ArrayList();
   /**
    * Holds int[] groups {first slot, first view index} and Object[] column frames {outer parent,
    * index after the column}, pushed and popped in nesting order.
    */
   private final ArrayList stack = new ArrayList();
   /**
    * Keys compare by equals, so a Key matches only itself; provide overwrites, and consume gives
    * null for a key never provided.
    */
   private final HashMap locals = new HashMap();
   private ViewGroup parent;
   private int slot;
   private int index;
   /**
    * Whether the most recent call opened a group that had no slots from an earlier pass.
    */
   private boolean fresh;

   public Composer(ViewGroup root) {
      this.root = root;
      this.parent = root;
   }

   public void provide(Object local, Object value) {
      this.locals.put(local, value);
   }

   public Object consume(Object local) {
      return this.locals.get(local);
   }

   /** Starts a pass at the first position. */
   public void restart() {
      // Slots are kept, so the next pass compares against the values remembered in the last one.
      this.slot = 0;
      this.index = 0;
      this.parent = this.root;
   }

   /** Runs the lambda in a group of its own. */
   public void call(ComposableFunction function, Object arg, int changed) {
      // Reaching the end of the slot list means the group is new; its first slot is reserved for
      // the size pair written after the body.
      this.fresh = this.slot == this.slots.size();
      if (this.fresh) {
         this.slots.add(null);
      }

      int[] group = {this.slot++, this.index};
      this.stack.add(group);
      function.invoke(arg, this, changed);
      this.stack.remove(group);
      // A group starting at slot 3, view 1 whose body remembers two values and draws one view ends
      // at slot 6, view 2 and stores {3, 1}.
      this.slots.set(group[0], new int[]{this.slot - group[0], this.index - group[1]});
   }

   public boolean changed(Object value) {
      return this.remember(value, false);
   }

   public boolean changedInstance(Object value) {
      return this.remember(value, true);
   }

   private boolean remember(Object value, boolean identity) {
      boolean fresh = this.slot == this.slots.size();
      if (fresh) {
         this.slots.add(value);
      }

      // On a fresh slot the value was just added, so last equals it and the fresh flag alone makes
      // the result true.
      Object last = this.slots.set(this.slot++, value);
      return fresh || (identity ? last != value : !Objects.equals(last, value));
   }

   public boolean shouldExecute(int forced, boolean parametersChanged) {
      return forced != 0 || parametersChanged || this.fresh;
   }

   /** Keeps what the current group drew last pass and moves past it. */
   public void skipToGroupEnd() {
      int[] group = (int[])this.stack.get(this.stack.size() - 1);
      int[] last = (int[])this.slots.get(group[0]);
      // Adds the sizes stored last pass, so position ends where the skipped body would have left
      // it: {3, 1} from slot 3, view 1 moves to slot 6, view 2.
      this.slot = group[0] + last[0];
      this.index = group[1] + last[1];
   }

   /** Puts the view at this position, in place of the one drawn there last pass. */
   public void draw(View view) {
      // A view already at this index is from the last pass and gets replaced; otherwise the view
      // is appended.
      if (this.index < this.parent.getChildCount()) {
         this.parent.removeViewAt(this.index);
      }

      this.parent.addView(view, this.index++);
   }

   /** Opens a vertical column here (keeping the one drawn here last pass); items go into it. */
   public void startColumn() {
      View column = this.parent.getChildAt(this.index);
      // A LinearLayout already here is reused with its children, which the column's items then
      // replace one by one.
      if (column instanceof LinearLayout) {
         ++this.index;
      } else {
         LinearLayout created = new LinearLayout(this.root.getContext());
         created.setOrientation(LinearLayout.VERTICAL);
         this.draw(column = created);
      }

      // Saved after stepping past the column, so endColumn resumes at the next sibling.
      this.stack.add(new Object[]{this.parent, this.index});
      this.parent = (ViewGroup)column;
      this.index = 0;
   }

   public void endColumn() {
      Object[] outer = (Object[])this.stack.remove(this.stack.size() - 1);
      this.parent = (ViewGroup)outer[0];
      this.index = (Integer)outer[1];
   }
}
