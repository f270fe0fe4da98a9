/*
 * Keeps the saved translation and alpha of each animatable part of a card so a pre-animation can
 * move those views and later put them back. Every holder is created up front in final fields and
 * reused: fillFrom copies a View's current values in, restore writes them back out, and clear
 * returns a holder to zero offset and full opacity. Message rows share one fixed-size array of
 * holders, one per row slot.
 */
package com.google.android.clockwork.home.compactstream;

import android.view.View;

/**
 * State of pre-animated elements in a card.
 */
final class CardPreAnimationState {
  public final ElementState cardState;
  public final ElementState headerState;
  public final ElementState titleState;
  public final ElementState bodyState;
  public final ElementState locationState;
  public final ElementState attendeesState;
  public final ElementState eventDescriptionState;
  public final ElementState locationIconState;
  public final ElementState attendeesIconState;
  public final ElementState eventDescriptionIconState;
  public final ElementState chronometerState;

  public final ElementState[] messageStates;

  public final ElementState bigPictureState;
  public final ElementState optionsState;
  public final ElementState buttonsState;

  public CardPreAnimationState() {
    this.cardState = new ElementState();
    this.headerState = new ElementState();
    this.titleState = new ElementState();
    this.bodyState = new ElementState();
    this.locationState = new ElementState();
    this.attendeesState = new ElementState();
    this.eventDescriptionState = new ElementState();
    this.locationIconState = new ElementState();
    this.attendeesIconState = new ElementState();
    this.eventDescriptionIconState = new ElementState();
    this.chronometerState = new ElementState();

    // Exactly eight message holders are allocated eagerly, so callers index 0 to 7.
    this.messageStates = new ElementState[8];
    for (int i = 0; i < this.messageStates.length; ++i) {
      this.messageStates[i] = new ElementState();
    }

    this.bigPictureState = new ElementState();
    this.optionsState = new ElementState();
    this.buttonsState = new ElementState();
  }

  /** Stores and restores the state of an element for pre-animation. */
  static final class ElementState {
    public float previousTranslationX;
    public float previousTranslationY;
    public float previousAlpha;

    ElementState() {
      // Alpha starts at 1 so restoring a holder that was never filled leaves the view fully opaque
      // with zero translation instead of hiding it.
      this.previousAlpha = 1f;
    }

    public final void fillFrom(View v) {
      this.previousTranslationX = v.getTranslationX();
      this.previousTranslationY = v.getTranslationY();
      this.previousAlpha = v.getAlpha();
    }

    /**
     * Writes whatever was stored last, so fillFrom must be called on the same view first for this
     * to undo an animation.
     */
    public final void restore(View v) {
      v.setTranslationX(this.previousTranslationX);
      v.setTranslationY(this.previousTranslationY);
      v.setAlpha(this.previousAlpha);
    }

    public void clear() {
      previousTranslationX = 0;
      previousTranslationY = 0;
      previousAlpha = 1;
    }
  }
}
