/*
 * Connects each @Bind field of CourseDetalisAc to its view in the layout, and later lets go of
 * them. bind looks up every id in the source through the ButterKnife finder, casts the view to the
 * field's declared type and stores it on the target. unbind sets the same seventeen fields back to
 * null. bind has to run once the layout exists and before the activity reads any of these fields,
 * and unbind is the matching last step.
 */
package com.finance.nondo.radishfinance.ac;

import android.view.View;

import butterknife.ButterKnife;

import com.finance.nondo.radishfinance.R;

public class CourseDetalisAc$$ViewBinder<T extends com.finance.nondo.radishfinance.ac.CourseDetalisAc> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.left_btn, "field 'leftBtn'");
        // castView converts the found view to the field's declared type. If the layout holds a
        // view of another class under this id, the cast fails and the same description names the
        // field.
        target.leftBtn = finder.castView(view, R.id.left_btn, "field 'leftBtn'");
        view = finder.findRequiredView(source, R.id.title_name, "field 'titleName'");
        target.titleName = finder.castView(view, R.id.title_name, "field 'titleName'");
        view = finder.findRequiredView(source, R.id.right_btn, "field 'rightBtn'");
        target.rightBtn = finder.castView(view, R.id.right_btn, "field 'rightBtn'");
        view = finder.findRequiredView(source, R.id.course_details_img, "field 'courseDetailsImg'");
        target.courseDetailsImg = finder.castView(view, R.id.course_details_img, "field 'courseDetailsImg'");
        view = finder.findRequiredView(source, R.id.course_details_name, "field 'courseDetailsName'");
        target.courseDetailsName = finder.castView(view, R.id.course_details_name, "field 'courseDetailsName'");
        view = finder.findRequiredView(source, R.id.course_details_description, "field 'courseDetailsDescription'");
        target.courseDetailsDescription = finder.castView(view, R.id.course_details_description, "field 'courseDetailsDescription'");
        view = finder.findRequiredView(source, R.id.course_details_avater, "field 'courseDetailsAvater'");
        target.courseDetailsAvater = finder.castView(view, R.id.course_details_avater, "field 'courseDetailsAvater'");
        view = finder.findRequiredView(source, R.id.course_details_u_name, "field 'courseDetailsUName'");
        target.courseDetailsUName = finder.castView(view, R.id.course_details_u_name, "field 'courseDetailsUName'");
        view = finder.findRequiredView(source, R.id.course_details_u_info, "field 'courseDetailsUInfo'");
        target.courseDetailsUInfo = finder.castView(view, R.id.course_details_u_info, "field 'courseDetailsUInfo'");
        view = finder.findRequiredView(source, R.id.layout_tuwen, "field 'layoutTuwen'");
        target.layoutTuwen = finder.castView(view, R.id.layout_tuwen, "field 'layoutTuwen'");
        view = finder.findRequiredView(source, R.id.layout_shipin, "field 'layoutShipin'");
        target.layoutShipin = finder.castView(view, R.id.layout_shipin, "field 'layoutShipin'");
        // The view under details_recyclerView must really be a RecyclerView, since the activity
        // sets its layout manager and adapter on this field directly.
        view = finder.findRequiredView(source, R.id.details_recyclerView, "field 'detailsRecyclerView'");
        target.detailsRecyclerView = finder.castView(view, R.id.details_recyclerView, "field 'detailsRecyclerView'");
        view = finder.findRequiredView(source, R.id.shipin_text, "field 'shipin_text'");
        target.shipin_text = finder.castView(view, R.id.shipin_text, "field 'shipin_text'");
        view = finder.findRequiredView(source, R.id.tuwen_text, "field 'tuwen_text'");
        target.tuwen_text = finder.castView(view, R.id.tuwen_text, "field 'tuwen_text'");
        view = finder.findRequiredView(source, R.id.buy_or_no, "field 'buy_or_no'");
        target.buy_or_no = finder.castView(view, R.id.buy_or_no, "field 'buy_or_no'");
        view = finder.findRequiredView(source, R.id.c_price, "field 'c_price'");
        target.c_price = finder.castView(view, R.id.c_price, "field 'c_price'");
        view = finder.findRequiredView(source, R.id.c_btn_buy, "field 'c_btn_buy'");
        target.c_btn_buy = finder.castView(view, R.id.c_btn_buy, "field 'c_btn_buy'");
    }

    @Override
    public void unbind(T target) {
        target.leftBtn = null;
        target.titleName = null;
        target.rightBtn = null;
        target.courseDetailsImg = null;
        target.courseDetailsName = null;
        target.courseDetailsDescription = null;
        target.courseDetailsAvater = null;
        target.courseDetailsUName = null;
        target.courseDetailsUInfo = null;
        target.layoutTuwen = null;
        target.layoutShipin = null;
        target.detailsRecyclerView = null;
        target.shipin_text = null;
        target.tuwen_text = null;
        target.buy_or_no = null;
        target.c_price = null;
        target.c_btn_buy = null;
    }
}
