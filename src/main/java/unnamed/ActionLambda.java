/*
 * Implements a three-argument composable callback whose body is picked by the id byte given at
 * construction, so one class serves thirteen different lambdas. Each branch casts the first
 * argument, takes the Composer and the boxed change mask, and uses the mask to choose between
 * running its body and calling skipToGroupEnd. Every branch returns Unit. Branch 0 draws a padded,
 * backgrounded row coloured from a Layout. Branches 1 and 2 forward to a ComposableInvoker, and
 * the rest each emit one text control with a fixed label.
 */
package unnamed;

import kotlin.Unit;

public final class ActionLambda implements ComposableFunction {
   /**
    * Selects the branch in invoke; any value outside 0 to 11 falls to the default branch, which
    * emits the "Continue" control.
    */
   public final byte id;

   public ActionLambda(byte id) {
      this.id = id;
   }

   @Override
   public final Object invoke(Object arg, Object composerArg, Object changedArg) {
      // Bit value OR-ed into the mask when the composer must be asked about the argument: it stays
      // 2 when the argument is reported unchanged and becomes 4 when it changed.
      int changedBit = 2;
      Unit unit = Unit.INSTANCE;
      switch (id) {
         case 0: {
            Layout layout = (Layout)arg;
            Composer composer = (Composer)composerArg;
            int changed = (Integer)changedArg;
            // Bits 2 and 4 (mask 6) carry what the caller already knows about the argument, and
            // the composer is asked only when both are clear. Example: changed 0 with
            // composer.changed returning true gives changed 4, and returning false gives changed
            // 2.
            if ((changed & 6) == 0) {
               if (composer.changed(layout)) {
                  changedBit = 4;
               }

               changed |= changedBit;
            }

            // Mask 19 keeps bits 1, 2 and 16, so the second argument is false only when bits 2 and
            // 16 are set and bit 1 is clear. Example: changed 4 gives 4 != 18, which is true;
            // changed 18 gives 18 == 18, which is false, and its bit 1 is 0.
            if (composer.shouldExecute(changed & 1, (changed & 19) != 18)) {
               // Builds the modifier chain from the inside out: a centred row with default
               // spacing, then start-aligned padding, then a background in layout.color with the
               // default outline, and renders the result.
               Renderer.render(Backgrounds.background(Modifiers.padding(Utils.row(Modifier.EMPTY, 0.0F, Alignment.CENTER, 1).padding(Modifiers.DEFAULT_SPACING), Alignment.START), layout.color, Outlines.DEFAULT), composer, 0);
            } else {
               composer.skipToGroupEnd();
            }

            return unit;
         }
         case 1: {
            ComposableInvoker invoker = (ComposableInvoker)arg;
            Composer composer = (Composer)composerArg;
            int changed = (Integer)changedArg;
            if ((changed & 6) == 0) {
               // Compares the invoker by instance through changedInstance, where branch 0 uses
               // changed.
               if (composer.changedInstance(invoker)) {
                  changedBit = 4;
               }

               changed |= changedBit;
            }

            if (composer.shouldExecute(changed & 1, (changed & 19) != 18)) {
               // Passes on only bits 2, 4 and 8 (mask 14) as the invoker's own change mask,
               // dropping bit 1 and bit 16 and above.
               invoker.invoke(composer, changed & 14);
            } else {
               composer.skipToGroupEnd();
            }

            return unit;
         }
         case 2: {
            ComposableInvoker invoker = (ComposableInvoker)arg;
            Composer composer = (Composer)composerArg;
            int changed = (Integer)changedArg;
            if ((changed & 6) == 0) {
               if (composer.changedInstance(invoker)) {
                  changedBit = 4;
               }

               changed |= changedBit;
            }

            if (composer.shouldExecute(changed & 1, (changed & 19) != 18)) {
               invoker.invoke(composer, changed & 14);
            } else {
               composer.skipToGroupEnd();
            }

            return unit;
         }
         case 3: {
            Dialog dialog = (Dialog)arg;
            Composer composer = (Composer)composerArg;
            int changed = (Integer)changedArg;
            // Fails with NullPointerException when dialog is null, before anything is emitted.
            dialog.getClass();
            // These branches skip the argument check and test mask 17, bits 1 and 16; the second
            // argument is false only when bit 16 is set and bit 1 is clear, for example changed
            // 16.
            if (composer.shouldExecute(changed & 1, (changed & 17) != 16)) {
               // Reads the ResourcerContext provided under Locals.CONTEXT to pass its config; the
               // other fixed-label branches, except the default, pass null in that position.
               ResourcerContext context = (ResourcerContext)composer.consume(Locals.CONTEXT);
               Controls.create("Open PDF", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, context.config, composer, 6, 0, 131070);
            } else {
               composer.skipToGroupEnd();
            }

            return unit;
         }
         case 4: {
            Dialog dialog = (Dialog)arg;
            Composer composer = (Composer)composerArg;
            int changed = (Integer)changedArg;
            dialog.getClass();
            if (composer.shouldExecute(changed & 1, (changed & 17) != 16)) {
               // Same call shape as the other label branches: only the label differs, with a null
               // config and a last argument of 262142.
               Controls.create("Select", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
            } else {
               composer.skipToGroupEnd();
            }

            return unit;
         }
         case 5: {
            Dialog dialog = (Dialog)arg;
            Composer composer = (Composer)composerArg;
            int changed = (Integer)changedArg;
            dialog.getClass();
            if (composer.shouldExecute(changed & 1, (changed & 17) != 16)) {
               Controls.create("Cancel", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
            } else {
               composer.skipToGroupEnd();
            }

            return unit;
         }
         case 6: {
            Dialog dialog = (Dialog)arg;
            Composer composer = (Composer)composerArg;
            int changed = (Integer)changedArg;
            dialog.getClass();
            if (composer.shouldExecute(changed & 1, (changed & 17) != 16)) {
               Controls.create("OK", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
            } else {
               composer.skipToGroupEnd();
            }

            return unit;
         }
         case 7: {
            Dialog dialog = (Dialog)arg;
            Composer composer = (Composer)composerArg;
            int changed = (Integer)changedArg;
            dialog.getClass();
            if (composer.shouldExecute(changed & 1, (changed & 17) != 16)) {
               Controls.create("A-", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
            } else {
               composer.skipToGroupEnd();
            }

            return unit;
         }
         case 8: {
            Dialog dialog = (Dialog)arg;
            Composer composer = (Composer)composerArg;
            int changed = (Integer)changedArg;
            dialog.getClass();
            if (composer.shouldExecute(changed & 1, (changed & 17) != 16)) {
               Controls.create("A+", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
            } else {
               composer.skipToGroupEnd();
            }

            return unit;
         }
         case 9: {
            Dialog dialog = (Dialog)arg;
            Composer composer = (Composer)composerArg;
            int changed = (Integer)changedArg;
            dialog.getClass();
            if (composer.shouldExecute(changed & 1, (changed & 17) != 16)) {
               Controls.create("Translate", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
            } else {
               composer.skipToGroupEnd();
            }

            return unit;
         }
         case 10: {
            Dialog dialog = (Dialog)arg;
            Composer composer = (Composer)composerArg;
            int changed = (Integer)changedArg;
            dialog.getClass();
            if (composer.shouldExecute(changed & 1, (changed & 17) != 16)) {
               Controls.create("Cancel", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
            } else {
               composer.skipToGroupEnd();
            }

            return unit;
         }
         case 11: {
            Dialog dialog = (Dialog)arg;
            Composer composer = (Composer)composerArg;
            int changed = (Integer)changedArg;
            dialog.getClass();
            if (composer.shouldExecute(changed & 1, (changed & 17) != 16)) {
               Controls.create("Try again", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
            } else {
               composer.skipToGroupEnd();
            }

            return unit;
         }
         default: {
            Dialog dialog = (Dialog)arg;
            Composer composer = (Composer)composerArg;
            int changed = (Integer)changedArg;
            dialog.getClass();
            if (composer.shouldExecute(changed & 1, (changed & 17) != 16)) {
               ResourcerContext context = (ResourcerContext)composer.consume(Locals.CONTEXT);
               // Uses the same config lookup and 131070 as case 3, but passes 0 instead of 6 as
               // the argument after the composer.
               Controls.create("Continue", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, context.config, composer, 0, 0, 131070);
            } else {
               composer.skipToGroupEnd();
            }

            return unit;
         }
      }
   }
}
