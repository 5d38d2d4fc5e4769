/*
 * Declares the typed holder for the fragment_choose_image layout. Eight final fields expose a
 * button, a CircleImageView, a text view and five LinearLayoutCompat containers, and one bindable
 * slot holds a ChooseImageViewModel. Every inflate and bind factory ends in ViewDataBinding, which
 * creates the concrete subclass for the layout. That subclass fills these fields through the
 * protected constructor.
 */
package com.zalratro.sana.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalratro.sana.user.R;
import com.zalratro.sana.user.ui.chooseImage.ChooseImageViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class FragmentChooseImageBinding extends ViewDataBinding {
  @Bindable
  protected ChooseImageViewModel mViewmodel;

  public final AppCompatButton BtnSend;

  public final LinearLayoutCompat LinImgView2;

  public final LinearLayoutCompat LinSend;

  /**
   * Although it is named like a text view, TvCamera is typed LinearLayoutCompat, as are TvGallery
   * and TvUserGallery, so callers must treat all three as containers.
   */
  public final LinearLayoutCompat TvCamera;

  public final AppCompatTextView TvDetailTop;

  public final LinearLayoutCompat TvGallery;

  public final LinearLayoutCompat TvUserGallery;

  public final CircleImageView imgProfile;

  /**
   * Parameters arrive in the same order as the fields, and the subclass casts each one from its
   * slot in the bindings array.
   */
  protected FragmentChooseImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton BtnSend, LinearLayoutCompat LinImgView2, LinearLayoutCompat LinSend,
      LinearLayoutCompat TvCamera, AppCompatTextView TvDetailTop, LinearLayoutCompat TvGallery,
      LinearLayoutCompat TvUserGallery, CircleImageView imgProfile) {
    super(_bindingComponent, _root, _localFieldCount);
    this.BtnSend = BtnSend;
    this.LinImgView2 = LinImgView2;
    this.LinSend = LinSend;
    this.TvCamera = TvCamera;
    this.TvDetailTop = TvDetailTop;
    this.TvGallery = TvGallery;
    this.TvUserGallery = TvUserGallery;
    this.imgProfile = imgProfile;
  }

  /**
   * Abstract, so the concrete binding decides whether assigning the view model triggers a rebind.
   */
  public abstract void setViewmodel(@Nullable ChooseImageViewModel viewmodel);

  @Nullable
  public ChooseImageViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static FragmentChooseImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChooseImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates under the given parent. With attachToRoot true the root is added to the parent;
    // otherwise the parent only supplies layout params.
    return ViewDataBinding.<FragmentChooseImageBinding>inflateInternal(inflater, R.layout.fragment_choose_image, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChooseImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChooseImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root is not attached and no parent layout params are applied, so the
    // caller must place the root itself.
    return ViewDataBinding.<FragmentChooseImageBinding>inflateInternal(inflater, R.layout.fragment_choose_image, null, false, component);
  }

  @NonNull
  public static FragmentChooseImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChooseImageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from fragment_choose_image.
    return (FragmentChooseImageBinding)bind(component, view, R.layout.fragment_choose_image);
  }
}
