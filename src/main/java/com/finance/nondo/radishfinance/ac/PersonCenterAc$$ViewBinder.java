/*
 * Connects the ten view fields of PersonCenterAc to the views of its layout, and disconnects them
 * again. bind finds each view by its resource id in the given source, casts it to the field's type
 * and stores it on the target. unbind sets the same ten fields back to null. The activity's code
 * can use these fields only between a bind and the next unbind.
 */
package com.finance.nondo.radishfinance.ac;

import android.view.View;

import butterknife.ButterKnife;

import com.finance.nondo.radishfinance.R;

public class PersonCenterAc$$ViewBinder<T extends com.finance.nondo.radishfinance.ac.PersonCenterAc> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field is looked up with findRequiredView, so a view missing from the source makes binding
   * fail instead of leaving that field null. The quoted field name is only the description used in
   * the failure message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.left_btn, "field 'leftBtn'");
    target.leftBtn = finder.castView(view, R.id.left_btn, "field 'leftBtn'");
    view = finder.findRequiredView(source, R.id.title_name, "field 'titleName'");
    target.titleName = finder.castView(view, R.id.title_name, "field 'titleName'");
    view = finder.findRequiredView(source, R.id.right_btn, "field 'rightBtn'");
    target.rightBtn = finder.castView(view, R.id.right_btn, "field 'rightBtn'");
    view = finder.findRequiredView(source, R.id.right_img, "field 'rightImg'");
    target.rightImg = finder.castView(view, R.id.right_img, "field 'rightImg'");
    view = finder.findRequiredView(source, R.id.image_avter, "field 'imageAvter'");
    target.imageAvter = finder.castView(view, R.id.image_avter, "field 'imageAvter'");
    view = finder.findRequiredView(source, R.id.my_img, "field 'myImg'");
    target.myImg = finder.castView(view, R.id.my_img, "field 'myImg'");
    view = finder.findRequiredView(source, R.id.right_img1, "field 'rightImg1'");
    target.rightImg1 = finder.castView(view, R.id.right_img1, "field 'rightImg1'");
    view = finder.findRequiredView(source, R.id.my_name_text, "field 'myNameText'");
    target.myNameText = finder.castView(view, R.id.my_name_text, "field 'myNameText'");
    view = finder.findRequiredView(source, R.id.my_name, "field 'myName'");
    target.myName = finder.castView(view, R.id.my_name, "field 'myName'");
    view = finder.findRequiredView(source, R.id.change_pass_word, "field 'change_pass_word'");
    target.change_pass_word = finder.castView(view, R.id.change_pass_word, "field 'change_pass_word'");
  }

  /**
   * Clears every field that bind set, in the same order, so the target keeps no references to the
   * old views after unbinding.
   */
  @Override public void unbind(T target) {
    target.leftBtn = null;
    target.titleName = null;
    target.rightBtn = null;
    target.rightImg = null;
    target.imageAvter = null;
    target.myImg = null;
    target.rightImg1 = null;
    target.myNameText = null;
    target.myName = null;
    target.change_pass_word = null;
  }
}
