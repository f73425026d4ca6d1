/*
 * Gives typed access to the views of the activity_pay_dating layout, so callers need not look up
 * ids again. A caller either inflates the layout through one of the two inflate methods, which
 * both end in bind, or passes an already inflated root straight to bind. bind looks up each of its
 * 46 child views by resource id in a fixed sequence. It stops at the first one that is absent and
 * throws an exception naming that id; otherwise it hands every view to the constructor. The
 * resulting object only keeps the references and has no other state, so later changes to the view
 * tree are not reflected in it.
 */
package com.pelmevex.app20757.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app20757.R;
import com.qianfanyun.base.wedgit.CustomRecyclerView;
import com.qianfanyun.qfui.rlayout.RImageView;
import com.qianfanyun.qfui.rlayout.RLinearLayout;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot. Every field is final
 * and set once in the constructor, so each new inflation of the layout needs a new binding object.
 */
public final class ActivityPayDatingBinding implements ViewBinding {
    /**
     * The inflated layout's top-level view. bind never searches for it by id; it only casts it to
     * FrameLayout, so the layout must have a FrameLayout root or bind fails with
     * ClassCastException.
     */
    @NonNull
    public final FrameLayout rootView;

    /**
     * Bound from R.id.iv_avatar_pay_dating, the first id bind checks. findChildViewById returns a
     * generic type with an unchecked cast, so a view under that id that is not an RImageView
     * throws ClassCastException at the assignment in bind rather than the missing-view error.
     */
    @NonNull
    public final RImageView avatarImage;

    @NonNull
    public final TextView agreementVipText;

    @NonNull
    public final ImageView checkAgreementImage;

    @NonNull
    public final TextView currentValidityTimeText;

    @NonNull
    public final TextView monthCardMonthlyAveragePrice;

    @NonNull
    public final TextView monthCardName;

    /**
     * Bound from R.id.tv_monthCard_price. Its camelCase segment differs from the underscore style
     * of tv_month_card_name, which fills monthCardName, so lookups must use each id exactly as the
     * layout declares it.
     */
    @NonNull
    public final TextView monthCardPrice;

    @NonNull
    public final LinearLayout menuPayLayout;

    @NonNull
    public final ImageView openPayImage;

    /**
     * Bound from R.id.rl_back_pay_dating, the first of the RelativeLayout lookups in bind.
     */
    @NonNull
    public final RelativeLayout backPayLayout;

    @NonNull
    public final RelativeLayout monthCardLayout;

    @NonNull
    public final RelativeLayout quarterCardLayout;

    /**
     * The card containers are fetched one after another in bind, right after backPayLayout, in the
     * order month, quarter, time10, time5, time, year, which is not the order of these field
     * declarations.
     */
    @NonNull
    public final RelativeLayout time10CardLayout;

    @NonNull
    public final RelativeLayout time5CardLayout;

    @NonNull
    public final RelativeLayout timeCardLayout;

    @NonNull
    public final RelativeLayout yearCardLayout;

    @NonNull
    public final TextView namePayDating;

    @NonNull
    public final TextView numCardPayPrivileges;

    @NonNull
    public final TextView quarterCardMonthlyAveragePrice;

    @NonNull
    public final TextView quarterCardName;

    @NonNull
    public final TextView quarterCardPrice;

    @NonNull
    public final TextView time10AveragePrice;

    @NonNull
    public final TextView time10CardName;

    @NonNull
    public final TextView time10Price;

    @NonNull
    public final TextView time5AveragePrice;

    @NonNull
    public final TextView time5CardName;

    @NonNull
    public final TextView time5Price;

    @NonNull
    public final TextView timeAveragePrice;

    @NonNull
    public final TextView timeCardName;

    @NonNull
    public final TextView timePrice;

    /**
     * Looked up after the RecyclerView and before every tv_ id, because bind fetches views grouped
     * by id prefix. This is why its position among the constructor parameters differs from its
     * position among the fields.
     */
    @NonNull
    public final TextView titlePayDating;

    @NonNull
    public final RLinearLayout timeVipDesLayout;

    @NonNull
    public final LinearLayout timeVipPayLayout;

    @NonNull
    public final ImageView timeVipPayImage;

    @NonNull
    public final TextView timeVipPayText;

    @NonNull
    public final LinearLayout timeVipPriceLayout;

    @NonNull
    public final LinearLayout vipPayLayout;

    @NonNull
    public final TextView yearCardMonthlyAveragePrice;

    @NonNull
    public final TextView yearCardName;

    @NonNull
    public final TextView yearCardPrice;

    /**
     * Bound from R.id.rv_yearvip_detail as a CustomRecyclerView. This class only stores the
     * reference and sets no adapter or layout manager on it, so that setup falls to whoever uses
     * the binding.
     */
    @NonNull
    public final CustomRecyclerView yearVipDetailList;

    @NonNull
    public final RLinearLayout yearVipDesLayout;

    @NonNull
    public final LinearLayout yearVipPayLayout;

    @NonNull
    public final ImageView yearVipPayImage;

    @NonNull
    public final TextView yearVipPayText;

    @NonNull
    public final LinearLayout yearVipPriceLayout;

    /**
     * Parameters are grouped by view type and do not follow field order. Many of them are
     * TextViews, so the compiler cannot catch two of them swapped, and bind's call must list its
     * arguments in exactly this order.
     */
    public ActivityPayDatingBinding(@NonNull FrameLayout rootView, @NonNull RImageView avatarImage,
            @NonNull ImageView checkAgreementImage, @NonNull ImageView openPayImage,
            @NonNull ImageView timeVipPayImage, @NonNull ImageView yearVipPayImage,
            @NonNull RLinearLayout timeVipDesLayout, @NonNull RLinearLayout yearVipDesLayout,
            @NonNull LinearLayout menuPayLayout, @NonNull LinearLayout timeVipPayLayout,
            @NonNull LinearLayout timeVipPriceLayout, @NonNull LinearLayout vipPayLayout,
            @NonNull LinearLayout yearVipPayLayout, @NonNull LinearLayout yearVipPriceLayout,
            @NonNull RelativeLayout backPayLayout, @NonNull RelativeLayout monthCardLayout,
            @NonNull RelativeLayout quarterCardLayout, @NonNull RelativeLayout time10CardLayout,
            @NonNull RelativeLayout time5CardLayout, @NonNull RelativeLayout timeCardLayout,
            @NonNull RelativeLayout yearCardLayout, @NonNull CustomRecyclerView yearVipDetailList,
            @NonNull TextView titlePayDating, @NonNull TextView agreementVipText,
            @NonNull TextView currentValidityTimeText,
            @NonNull TextView monthCardMonthlyAveragePrice, @NonNull TextView monthCardName,
            @NonNull TextView monthCardPrice, @NonNull TextView namePayDating,
            @NonNull TextView numCardPayPrivileges,
            @NonNull TextView quarterCardMonthlyAveragePrice, @NonNull TextView quarterCardName,
            @NonNull TextView quarterCardPrice, @NonNull TextView time10AveragePrice,
            @NonNull TextView time10CardName, @NonNull TextView time10Price,
            @NonNull TextView time5AveragePrice, @NonNull TextView time5CardName,
            @NonNull TextView time5Price, @NonNull TextView timeAveragePrice,
            @NonNull TextView timeCardName, @NonNull TextView timePrice,
            @NonNull TextView timeVipPayText, @NonNull TextView yearCardMonthlyAveragePrice,
            @NonNull TextView yearCardName, @NonNull TextView yearCardPrice,
            @NonNull TextView yearVipPayText) {
        // There are no null checks here; the @NonNull promise on the fields rests on bind having
        // rejected every null lookup before it calls the constructor.
        this.rootView = rootView;
        this.avatarImage = avatarImage;
        this.agreementVipText = agreementVipText;
        this.checkAgreementImage = checkAgreementImage;
        this.currentValidityTimeText = currentValidityTimeText;
        this.monthCardMonthlyAveragePrice = monthCardMonthlyAveragePrice;
        this.monthCardName = monthCardName;
        this.monthCardPrice = monthCardPrice;
        this.menuPayLayout = menuPayLayout;
        this.openPayImage = openPayImage;
        this.backPayLayout = backPayLayout;
        this.monthCardLayout = monthCardLayout;
        this.quarterCardLayout = quarterCardLayout;
        this.time10CardLayout = time10CardLayout;
        this.time5CardLayout = time5CardLayout;
        this.timeCardLayout = timeCardLayout;
        this.yearCardLayout = yearCardLayout;
        this.namePayDating = namePayDating;
        this.numCardPayPrivileges = numCardPayPrivileges;
        this.quarterCardMonthlyAveragePrice = quarterCardMonthlyAveragePrice;
        this.quarterCardName = quarterCardName;
        this.quarterCardPrice = quarterCardPrice;
        this.time10AveragePrice = time10AveragePrice;
        this.time10CardName = time10CardName;
        this.time10Price = time10Price;
        this.time5AveragePrice = time5AveragePrice;
        this.time5CardName = time5CardName;
        this.time5Price = time5Price;
        this.timeAveragePrice = timeAveragePrice;
        this.timeCardName = timeCardName;
        this.timePrice = timePrice;
        this.titlePayDating = titlePayDating;
        this.timeVipDesLayout = timeVipDesLayout;
        this.timeVipPayLayout = timeVipPayLayout;
        this.timeVipPayImage = timeVipPayImage;
        this.timeVipPayText = timeVipPayText;
        this.timeVipPriceLayout = timeVipPriceLayout;
        this.vipPayLayout = vipPayLayout;
        this.yearCardMonthlyAveragePrice = yearCardMonthlyAveragePrice;
        this.yearCardName = yearCardName;
        this.yearCardPrice = yearCardPrice;
        this.yearVipDetailList = yearVipDetailList;
        this.yearVipDesLayout = yearVipDesLayout;
        this.yearVipPayLayout = yearVipPayLayout;
        this.yearVipPayImage = yearVipPayImage;
        this.yearVipPayText = yearVipPayText;
        this.yearVipPriceLayout = yearVipPriceLayout;
    }

    /**
     * Narrows ViewBinding's View return type to FrameLayout, so callers get the concrete root type
     * without a cast, for example to pass it to setContentView.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with a null parent, so LayoutInflater has nothing to build the root's LayoutParams
     * from, and the root's layout_ attributes are not applied. The root comes back unattached.
     */
    @NonNull
    public static ActivityPayDatingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPayDatingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while always giving false lets LayoutInflater build the root's
        // LayoutParams from parent and the layout_ attributes without adding the root. The
        // optional addView below then attaches it only after inflation has finished.
        View root = inflater.inflate(R.layout.activity_pay_dating, parent, false);
        // When attachToParent is true, parent must be non-null; with a null parent the addView
        // call throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so if a required view is missing the exception is thrown
        // while the root is already a child of parent.
        return bind(root);
    }

    /**
     * Works on a root inflated anywhere, as long as it came from activity_pay_dating. Each lookup
     * searches only the views below rootView, so rootView's own id is never matched.
     */
    @NonNull
    public static ActivityPayDatingBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block and reassigned before every lookup. After a break it
        // still holds the id that failed, which the code after the block turns into the error
        // message.
        int id;
        // The labeled block serves as a forward jump: any null lookup breaks out past the return,
        // and the binding is built only when every lookup succeeds. Lookups run top to bottom and
        // the first miss ends the search, so one failure reports one id even if several are
        // absent.
        missingId: {
            id = R.id.iv_avatar_pay_dating;
            RImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
            if (avatarImage == null) {
                break missingId;
            }

            id = R.id.iv_check_agreement_vip;
            ImageView checkAgreementImage = ViewBindings.findChildViewById(rootView, id);
            if (checkAgreementImage == null) {
                break missingId;
            }

            id = R.id.iv_openpay_dating;
            ImageView openPayImage = ViewBindings.findChildViewById(rootView, id);
            if (openPayImage == null) {
                break missingId;
            }

            id = R.id.iv_timevip_pay_dating;
            ImageView timeVipPayImage = ViewBindings.findChildViewById(rootView, id);
            if (timeVipPayImage == null) {
                break missingId;
            }

            id = R.id.iv_yearvip_pay_dating;
            ImageView yearVipPayImage = ViewBindings.findChildViewById(rootView, id);
            if (yearVipPayImage == null) {
                break missingId;
            }

            // The declared type RLinearLayout fixes the class the layout must use under
            // ll_des_timevip. A plain LinearLayout there would throw ClassCastException instead of
            // the missing-view error.
            id = R.id.ll_des_timevip;
            RLinearLayout timeVipDesLayout = ViewBindings.findChildViewById(rootView, id);
            if (timeVipDesLayout == null) {
                break missingId;
            }

            id = R.id.ll_des_yearvip;
            RLinearLayout yearVipDesLayout = ViewBindings.findChildViewById(rootView, id);
            if (yearVipDesLayout == null) {
                break missingId;
            }

            id = R.id.ll_menu_pay_dating;
            LinearLayout menuPayLayout = ViewBindings.findChildViewById(rootView, id);
            if (menuPayLayout == null) {
                break missingId;
            }

            id = R.id.ll_timevip_pay_dating;
            LinearLayout timeVipPayLayout = ViewBindings.findChildViewById(rootView, id);
            if (timeVipPayLayout == null) {
                break missingId;
            }

            id = R.id.ll_timevip_price_dating;
            LinearLayout timeVipPriceLayout = ViewBindings.findChildViewById(rootView, id);
            if (timeVipPriceLayout == null) {
                break missingId;
            }

            id = R.id.ll_vip_pay_dating;
            LinearLayout vipPayLayout = ViewBindings.findChildViewById(rootView, id);
            if (vipPayLayout == null) {
                break missingId;
            }

            id = R.id.ll_yearvip_pay_dating;
            LinearLayout yearVipPayLayout = ViewBindings.findChildViewById(rootView, id);
            if (yearVipPayLayout == null) {
                break missingId;
            }

            id = R.id.ll_yearvip_price_dating;
            LinearLayout yearVipPriceLayout = ViewBindings.findChildViewById(rootView, id);
            if (yearVipPriceLayout == null) {
                break missingId;
            }

            id = R.id.rl_back_pay_dating;
            RelativeLayout backPayLayout = ViewBindings.findChildViewById(rootView, id);
            if (backPayLayout == null) {
                break missingId;
            }

            id = R.id.rl_month_card;
            RelativeLayout monthCardLayout = ViewBindings.findChildViewById(rootView, id);
            if (monthCardLayout == null) {
                break missingId;
            }

            id = R.id.rl_quarter_card;
            RelativeLayout quarterCardLayout = ViewBindings.findChildViewById(rootView, id);
            if (quarterCardLayout == null) {
                break missingId;
            }

            id = R.id.rl_time10_card;
            RelativeLayout time10CardLayout = ViewBindings.findChildViewById(rootView, id);
            if (time10CardLayout == null) {
                break missingId;
            }

            id = R.id.rl_time5_card;
            RelativeLayout time5CardLayout = ViewBindings.findChildViewById(rootView, id);
            if (time5CardLayout == null) {
                break missingId;
            }

            id = R.id.rl_time_card;
            RelativeLayout timeCardLayout = ViewBindings.findChildViewById(rootView, id);
            if (timeCardLayout == null) {
                break missingId;
            }

            id = R.id.rl_year_card;
            RelativeLayout yearCardLayout = ViewBindings.findChildViewById(rootView, id);
            if (yearCardLayout == null) {
                break missingId;
            }

            // Like every lookup here, this succeeds only if rv_yearvip_detail exists below
            // rootView and is a CustomRecyclerView or a subclass of it.
            id = R.id.rv_yearvip_detail;
            CustomRecyclerView yearVipDetailList = ViewBindings.findChildViewById(rootView, id);
            if (yearVipDetailList == null) {
                break missingId;
            }

            id = R.id.title_pay_dating;
            TextView titlePayDating = ViewBindings.findChildViewById(rootView, id);
            if (titlePayDating == null) {
                break missingId;
            }

            id = R.id.tv_agreement_vip;
            TextView agreementVipText = ViewBindings.findChildViewById(rootView, id);
            if (agreementVipText == null) {
                break missingId;
            }

            id = R.id.tv_current_validity_time;
            TextView currentValidityTimeText = ViewBindings.findChildViewById(rootView, id);
            if (currentValidityTimeText == null) {
                break missingId;
            }

            // This id and tv_monthCard_price use camelCase segments, while tv_month_card_name
            // between them uses underscores. The names come from the layout's android:id values,
            // so a rename in the layout must be repeated here.
            id = R.id.tv_monthCard_monthlyAverage_price;
            TextView monthCardMonthlyAveragePrice = ViewBindings.findChildViewById(rootView, id);
            if (monthCardMonthlyAveragePrice == null) {
                break missingId;
            }

            id = R.id.tv_month_card_name;
            TextView monthCardName = ViewBindings.findChildViewById(rootView, id);
            if (monthCardName == null) {
                break missingId;
            }

            id = R.id.tv_monthCard_price;
            TextView monthCardPrice = ViewBindings.findChildViewById(rootView, id);
            if (monthCardPrice == null) {
                break missingId;
            }

            id = R.id.tv_name_pay_dating;
            TextView namePayDating = ViewBindings.findChildViewById(rootView, id);
            if (namePayDating == null) {
                break missingId;
            }

            // Fetched in the same way as the other text views; if this id is missing, the error
            // names it even when later tv_ ids are missing too, since the search stops here.
            id = R.id.tv_num_card_pay_privileges;
            TextView numCardPayPrivileges = ViewBindings.findChildViewById(rootView, id);
            if (numCardPayPrivileges == null) {
                break missingId;
            }

            id = R.id.tv_quarterCard_monthlyAverage_price;
            TextView quarterCardMonthlyAveragePrice = ViewBindings.findChildViewById(rootView, id);
            if (quarterCardMonthlyAveragePrice == null) {
                break missingId;
            }

            id = R.id.tv_quarter_card_name;
            TextView quarterCardName = ViewBindings.findChildViewById(rootView, id);
            if (quarterCardName == null) {
                break missingId;
            }

            id = R.id.tv_quarterCard_price;
            TextView quarterCardPrice = ViewBindings.findChildViewById(rootView, id);
            if (quarterCardPrice == null) {
                break missingId;
            }

            id = R.id.tv_time10_average_price;
            TextView time10AveragePrice = ViewBindings.findChildViewById(rootView, id);
            if (time10AveragePrice == null) {
                break missingId;
            }

            id = R.id.tv_time10_card_name;
            TextView time10CardName = ViewBindings.findChildViewById(rootView, id);
            if (time10CardName == null) {
                break missingId;
            }

            id = R.id.tv_time10_price;
            TextView time10Price = ViewBindings.findChildViewById(rootView, id);
            if (time10Price == null) {
                break missingId;
            }

            id = R.id.tv_time5_average_price;
            TextView time5AveragePrice = ViewBindings.findChildViewById(rootView, id);
            if (time5AveragePrice == null) {
                break missingId;
            }

            id = R.id.tv_time5_card_name;
            TextView time5CardName = ViewBindings.findChildViewById(rootView, id);
            if (time5CardName == null) {
                break missingId;
            }

            id = R.id.tv_time5_price;
            TextView time5Price = ViewBindings.findChildViewById(rootView, id);
            if (time5Price == null) {
                break missingId;
            }

            id = R.id.tv_time_average_price;
            TextView timeAveragePrice = ViewBindings.findChildViewById(rootView, id);
            if (timeAveragePrice == null) {
                break missingId;
            }

            id = R.id.tv_time_card_name;
            TextView timeCardName = ViewBindings.findChildViewById(rootView, id);
            if (timeCardName == null) {
                break missingId;
            }

            id = R.id.tv_time_price;
            TextView timePrice = ViewBindings.findChildViewById(rootView, id);
            if (timePrice == null) {
                break missingId;
            }

            // Its partner R.id.tv_yearvip_pay_dating is the last id checked, so a layout that
            // drops both of these views reports only this one.
            id = R.id.tv_timevip_pay_dating;
            TextView timeVipPayText = ViewBindings.findChildViewById(rootView, id);
            if (timeVipPayText == null) {
                break missingId;
            }

            id = R.id.tv_yearCard_monthlyAverage_price;
            TextView yearCardMonthlyAveragePrice = ViewBindings.findChildViewById(rootView, id);
            if (yearCardMonthlyAveragePrice == null) {
                break missingId;
            }

            id = R.id.tv_year_card_name;
            TextView yearCardName = ViewBindings.findChildViewById(rootView, id);
            if (yearCardName == null) {
                break missingId;
            }

            id = R.id.tv_yearCard_price;
            TextView yearCardPrice = ViewBindings.findChildViewById(rootView, id);
            if (yearCardPrice == null) {
                break missingId;
            }

            // This is the last lookup; once it passes, every argument the constructor needs is
            // non-null.
            id = R.id.tv_yearvip_pay_dating;
            TextView yearVipPayText = ViewBindings.findChildViewById(rootView, id);
            if (yearVipPayText == null) {
                break missingId;
            }

            // rootView is cast to FrameLayout only here, after all children were found. A wrong
            // root type therefore shows up as ClassCastException only once every id has resolved.
            // The argument order must match the constructor's type-grouped parameter list.
            return new ActivityPayDatingBinding((FrameLayout) rootView, avatarImage,
                    checkAgreementImage, openPayImage, timeVipPayImage, yearVipPayImage,
                    timeVipDesLayout, yearVipDesLayout, menuPayLayout, timeVipPayLayout,
                    timeVipPriceLayout, vipPayLayout, yearVipPayLayout, yearVipPriceLayout,
                    backPayLayout, monthCardLayout, quarterCardLayout, time10CardLayout,
                    time5CardLayout, timeCardLayout, yearCardLayout, yearVipDetailList,
                    titlePayDating, agreementVipText, currentValidityTimeText,
                    monthCardMonthlyAveragePrice, monthCardName, monthCardPrice, namePayDating,
                    numCardPayPrivileges, quarterCardMonthlyAveragePrice, quarterCardName,
                    quarterCardPrice, time10AveragePrice, time10CardName, time10Price,
                    time5AveragePrice, time5CardName, time5Price, timeAveragePrice, timeCardName,
                    timePrice, timeVipPayText, yearCardMonthlyAveragePrice, yearCardName,
                    yearCardPrice, yearVipPayText);
        }
        // Reached only through a break. getResourceName turns the int id back into a name of the
        // form package:id/entry; if iv_avatar_pay_dating were absent, for example, the entry part
        // would be iv_avatar_pay_dating. It throws Resources.NotFoundException if the id has no
        // entry in rootView's resources.
        String missingId = rootView.getResources().getResourceName(id);
        // The method throws rather than returning null, so callers of bind and of both inflate
        // methods get either a binding with every field set or an exception, never a partly filled
        // binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
