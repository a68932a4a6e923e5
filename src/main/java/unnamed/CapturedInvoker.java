/*
 * Implements a two-argument composable callback that replays a captured composable call. The
 * constructor stores up to five arguments plus a change mask, and invoke uses id to pick which
 * content function receives them. Branch 0 calls Dialogs.content with all five captured values,
 * while the default branch calls Screen.content and passes third and fourth uncast. Both branches
 * build the mask from the stored flags rather than from the incoming one.
 */
package unnamed;

import kotlin.Unit;

public final class CapturedInvoker implements ComposableInvoker {
   public final byte id;
   public final Object first;
   public final Object second;
   public final Object third;
   public final Object fourth;
   public final Object fifth;
   /**
    * Change mask captured with the call; invoke sets bit 1 on it and passes it through
    * ChangeFlags.updateChangedFlags.
    */
   public final int flags;

   public CapturedInvoker(Object first, Object second, Object third, Object fourth, Object fifth, int flags, byte id) {
      this.id = id;
      this.first = first;
      this.second = second;
      this.third = third;
      this.fourth = fourth;
      this.fifth = fifth;
      this.flags = flags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Unit unit = Unit.INSTANCE;
      switch (id) {
         case 0: {
            Resolver resolver = (Resolver)first;
            Scheme scheme = (Scheme)second;
            Theme theme = (Theme)third;
            ResourcerContext context = (ResourcerContext)fourth;
            Params params = (Params)fifth;
            Composer composer = (Composer)composerArg;
            ((Integer)changedArg).intValue();
            // The mask handed on comes from the captured flags with bit 1 set, so flags 6 becomes
            // 7 before updateChangedFlags; the incoming mask only has to be an Integer.
            Dialogs.content(resolver, scheme, theme, context, params, composer, ChangeFlags.updateChangedFlags(flags | 1));
            return unit;
         }
         default: {
            // Any id other than 0 lands here; the captured objects are read in a different order,
            // with fifth as the Session.
            Model model = (Model)first;
            Navigator navigator = (Navigator)second;
            Session session = (Session)fifth;
            Composer composer = (Composer)composerArg;
            ((Integer)changedArg).intValue();
            Screen.content(model, navigator, third, fourth, session, composer, ChangeFlags.updateChangedFlags(flags | 1));
            return unit;
         }
      }
   }
}
