package uz.a1dealer.views.activity.databinding;

import android.view.View;

import uz.a1dealer.views.activity.R;

/**
 * The concrete binding of dialog_props_info (the layout binds no expressions): finds its views.
 */
public class DialogPropsInfoBindingImpl extends DialogPropsInfoBinding {

  public DialogPropsInfoBindingImpl(Object bindingComponent, View root) {
    super(bindingComponent, root, 0, root.findViewById(R.id.loadingDebt),
        root.findViewById(R.id.tvAddress), root.findViewById(R.id.tvDebt),
        root.findViewById(R.id.tvName), root.findViewById(R.id.tvTelephone));
  }
}
