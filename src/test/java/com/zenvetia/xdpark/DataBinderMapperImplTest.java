/*
 * Checks the generated data binding mapper. DataBindingUtil.setContentView must give
 * activity_add_car's binding class, whose root is the first child of the content frame and is
 * tagged "layout/activity_add_car_0". A view whose tag names another layout must be refused with
 * an IllegalArgumentException and the exact message.
 */
package com.zenvetia.xdpark;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvetia.chuyunting.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import databinding.ActivityAddCarBindingImpl;

@RunWith(RobolectricTestRunner.class)
public class DataBinderMapperImplTest {

  @Test
  public void setContentViewReturnsTheLayoutsBindingWithItsRoot() {
    AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();

    // DataBindingUtil inflates the layout into the activity and asks the mapper for the binding
    // that matches the layout id and the root's tag.
    ViewDataBinding binding = DataBindingUtil.setContentView(activity, R.layout.activity_add_car);

    assertTrue(binding instanceof ActivityAddCarBindingImpl);
    ViewGroup content = activity.findViewById(android.R.id.content);
    assertSame(content.getChildAt(0), binding.getRoot());
    assertEquals("layout/activity_add_car_0", binding.getRoot().getTag());
  }

  @Test
  public void aViewTaggedForAnotherLayoutIsRejected() {
    // A bare view whose tag names activity_bill while the layout id given is activity_about. The
    // mapper must throw on the mismatch instead of building a binding.
    View view = new View(RuntimeEnvironment.getApplication());
    view.setTag("layout/activity_bill_0");

    IllegalArgumentException error = assertThrows(IllegalArgumentException.class,
        () -> new DataBinderMapperImpl().getDataBinding(null, view, R.layout.activity_about));
    assertEquals("The tag for activity_about is invalid. Received: layout/activity_bill_0", error.getMessage());
  }
}
