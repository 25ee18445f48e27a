/*
 * Maps layout ids and view tags to generated binding classes by reflection rather than by a fixed
 * table. getDataBinder turns the layout's resource entry name into a class name in the binding
 * package and builds it with the component and the view. getLayoutId parses a "layout/<name>_0"
 * tag back into the id held in R.layout, and convertBrIdToString scans BR's public fields for a
 * matching value. Lookups that find nothing give null or 0, not an error.
 */
package androidx.databinding;

import android.view.View;

import com.galrafen.yun.BR;
import com.galrafen.yun.R;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;

/**
 * The mapper DataBindingUtil loads. A layout x_y_layout has its binding in
 * com.galrafen.yun.databinding.XYLayoutBindingImpl, made with (DataBindingComponent, View); a layout
 * with no such class has no binding and gives null.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  private static final String BINDING_PACKAGE = "com.galrafen.yun.databinding.";
  private static final String TAG_PREFIX = "layout/";
  private static final String TAG_SUFFIX = "_0";

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // The lookup uses the entry name, not the id: the id of layout activity_main gives
    // "activity_main".
    String name = view.getResources().getResourceEntryName(layoutId);
    StringBuilder className = new StringBuilder(BINDING_PACKAGE);
    // Each part gets its first letter upper-cased, and empty parts from doubled or edge
    // underscores are skipped, so "activity__main" and "activity_main" both give ActivityMain.
    for (String part : name.split("_")) {
      if (!part.isEmpty()) {
        className.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
      }
    }
    className.append("BindingImpl");
    Class<?> implClass;
    try {
      implClass = Class.forName(className.toString());
    } catch (ClassNotFoundException e) {
      // A missing class is the "no binding" case, so it gives null instead of throwing.
      return null;
    }
    try {
      Constructor<?> constructor = implClass.getConstructor(DataBindingComponent.class, View.class);
      return (ViewDataBinding) constructor.newInstance(component, view);
    } catch (ReflectiveOperationException e) {
      // The class exists but has no public (DataBindingComponent, View) constructor, or the
      // constructor threw; this surfaces as an unchecked error that names the layout.
      throw new RuntimeException("Cannot bind layout " + name, e);
    }
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // No layout has a <merge> root.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // "layout/activity_main_0" passes and gives name "activity_main"; a null tag or any other
    // shape gives 0.
    if (tag == null || !tag.startsWith(TAG_PREFIX) || !tag.endsWith(TAG_SUFFIX)) {
      return 0;
    }
    String name = tag.substring(TAG_PREFIX.length(), tag.length() - TAG_SUFFIX.length());
    try {
      return R.layout.class.getField(name).getInt(null);
    } catch (ReflectiveOperationException e) {
      return 0;
    }
  }

  @Override
  public String convertBrIdToString(int localId) {
    // The first public field whose static int equals localId wins; if none match, the result is
    // null.
    for (Field field : BR.class.getFields()) {
      try {
        if (field.getInt(null) == localId) {
          return field.getName();
        }
      } catch (IllegalAccessException e) {
        return null;
      }
    }
    return null;
  }
}
