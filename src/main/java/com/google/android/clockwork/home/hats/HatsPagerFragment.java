/*
 * Shows one survey question as a scrolling list of answers. When its view is created it reads the
 * question set id, the 1-based question number and the last-question flag from its arguments. It
 * then picks a random answer order and loads the question text, the answers and their icons from
 * three resource arrays indexed by question number minus one. The adapter reads this fragment's
 * public fields in its click handlers and calls showConfirmationAnimation. The confirmation
 * activity is started for a result, and its return finishes the hosting activity.
 */
package com.google.android.clockwork.home.hats;

import android.content.Intent;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.support.wearable.activity.ConfirmationActivity;
import android.support.wearable.view.WearableRecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.wearable.app.R;

public final class HatsPagerFragment extends Fragment {
   public int questionNumber;
   public boolean isReverseOrder;
   public String questionSetId;
   public boolean isLastQuestion = false;

   public final View onCreateView$51662RJ4E9NMIP1FEPKMATPF9HGNIRRLEH4MSPJCC5Q6ASHR9HGMSP3IDTKM8BRMD5INEBQMD5INEHRIDTQN0EQCC5N68SJFD5I2URRJ5T17ARJ4DHIJMAACC5N68SJFD5I2UTJ9CLRIULJ9CLRJM___0(LayoutInflater inflater, ViewGroup container) {
      // A coin flip: about half of the views list the answers in reverse order. The adapter logs
      // this flag with each answer.
      this.isReverseOrder = Math.random() < 0.5D;
      this.questionSetId = this.getArguments().getString("extra_question_set_id");
      this.questionNumber = this.getArguments().getInt("extra_question_number");
      this.isLastQuestion = this.getArguments().getBoolean("extra_is_last_question", false);
      Resources resources = this.getContext().getResources();
      TypedArray questionsArray = resources.obtainTypedArray(R.array.hats_questions);
      // The question number is 1-based, so question 1 reads entry 0. A missing argument gives 0,
      // which reads index -1.
      int questionResId = questionsArray.getResourceId(questionNumber - 1, 0);
      // Each typed array is recycled once its id has been read, and it is not touched again after
      // that.
      questionsArray.recycle();
      String question = resources.getString(questionResId);
      TypedArray answersArray = resources.obtainTypedArray(R.array.hats_answers);
      int answersResId = answersArray.getResourceId(questionNumber - 1, 0);
      answersArray.recycle();
      String[] answers = resources.getStringArray(answersResId);
      TypedArray iconsResIds = resources.obtainTypedArray(R.array.hats_answers_icons);
      int iconsListResId = iconsResIds.getResourceId(questionNumber - 1, 0);
      iconsResIds.recycle();
      // The icon entry for a question is itself a typed array of drawable ids, one for each answer
      // and in answer order.
      TypedArray iconsArray = resources.obtainTypedArray(iconsListResId);
      Drawable[] answerIcons = new Drawable[iconsArray.length()];

      for(int i = 0; i < iconsArray.length(); ++i) {
         answerIcons[i] = this.getContext().getDrawable(iconsArray.getResourceId(i, 0));
      }

      iconsArray.recycle();
      WearableRecyclerView view = (WearableRecyclerView)inflater.inflate(R.layout.hats_questions, container, false);
      HatsPagerFragment$AnswerListItemAdapter adapter = new HatsPagerFragment$AnswerListItemAdapter(this, question, answers, answerIcons);
      view.setAdapter(adapter);
      adapter.notifyDataSetChanged();
      return view;
   }

   public final void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      // Finishes the activity whatever the result code is, so the survey screen closes after the
      // confirmation returns.
      this.getActivity().finish();
   }

   final void showConfirmationAnimation() {
      Intent confirmationIntent = new Intent(this.getActivity(), ConfirmationActivity.class);
      confirmationIntent.putExtra("android.support.wearable.activity.extra.ANIMATION_TYPE", 1);
      // With no host this throws instead of launching. The result comes back to this fragment's
      // onActivityResult, which finishes the activity.
      startActivityForResult(confirmationIntent, 0);
   }
}
