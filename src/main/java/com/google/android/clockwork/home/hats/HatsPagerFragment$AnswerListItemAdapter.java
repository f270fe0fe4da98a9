/*
 * Builds the rows of one survey question's list. Position 0 shows the question, the next
 * answerValues.length positions show the answers with their icons, and the last position shows the
 * opt-out choice. Each answer row maps its position to an answer index, reversed when the
 * fragment's isReverseOrder flag is set, so one index always names the same answer whatever the
 * display order. On the fragment's last question, tapping an answer logs a HaTS result event,
 * plays the fragment's confirmation animation and cancels the survey notification; on other
 * questions it does nothing. Tapping opt-out asks HatsService to store the opt-out and plays the
 * animation.
 */
package com.google.android.clockwork.home.hats;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.clockwork.common.logging.CwEventLogger;
import com.google.android.wearable.app.R;
import com.google.common.logging.Cw$CwEvent;
import com.google.common.logging.Cw$CwHaTSResult;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite;

final class HatsPagerFragment$AnswerListItemAdapter extends RecyclerView.Adapter {

   /**
    * Read in parallel with answerIcons by the same index, so answerIcons needs at least as many
    * entries as there are answers.
    */
   private final String answerValues[];
   private final Drawable[] answerIcons;
   private final String question;
   private final HatsPagerFragment fragment;


   HatsPagerFragment$AnswerListItemAdapter(HatsPagerFragment hatsPagerFragment, String question, String[] answerValues, Drawable[] answerIcons) {
      this.fragment = hatsPagerFragment;
      this.question = question;
      this.answerValues = answerValues;
      this.answerIcons = answerIcons;
   }

   // The question row, one row per answer and the opt-out row.
   public final int getItemCount() {
      return this.answerValues.length + 2;
   }

   /**
    * The row kind depends only on position and matches getItemViewType. With 3 answers, position 0
    * is the question, positions 1 to 3 are answers and position 4 is opt-out.
    */
   public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      HatsPagerFragment$AnswerListViewHolder viewHolder = (HatsPagerFragment$AnswerListViewHolder)holder;
      if(position == 0) {
         String question = this.question;
         viewHolder.itemView.setText(question);
         // Removes any listener so that tapping the question row does nothing.
         viewHolder.itemView.setOnClickListener((View.OnClickListener)null);
      } else if(position <= this.answerValues.length) {
         int valueIndex;
         if(!this.fragment.isReverseOrder) {
            valueIndex = position - 1;
         } else {
            // Reversed mapping: with 3 answers, position 1 reads index 2 and position 3 reads
            // index 0. The forward mapping reads index 0 at position 1.
            valueIndex = this.answerValues.length - position;
         }

         String answerValue = this.answerValues[valueIndex];
         Drawable drawable = this.answerIcons[valueIndex];
         viewHolder.itemView.setText(answerValue);
         // Puts the icon on the start side and clears the other three sides. Answer rows and the
         // opt-out row share a view type, so a reused view gets its drawables replaced.
         viewHolder.itemView.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, (Drawable)null, (Drawable)null, (Drawable)null);
         viewHolder.itemView.setOnClickListener(new View.OnClickListener(){
            public final void onClick(View v) {
               HatsPagerFragment$AnswerListViewHolder holder = viewHolder;
               // The answer array index is logged, not the on-screen position, so the same answer
               // logs the same value in either order. The order flag is logged next to it.
               int index = valueIndex;
               HatsPagerFragment fragment = holder.fragment;
               if(fragment.isLastQuestion) {
                  CwEventLogger logger = CwEventLogger.getInstance(fragment.getActivity());
                  // Asks the generated protobuf-lite message for a new, empty builder; the next
                  // line does the same for the result message.
                  GeneratedMessageLite.Builder eventBuilder = (GeneratedMessageLite.Builder)Cw$CwEvent.DEFAULT_INSTANCE.dynamicMethod_1$514KOQJ1EPGIUR31DPJIUJR2D9IM6T1R9HL62TJ15TM62RJ75T7M4QJ5CDQ3MAACD9GNCO9FDHGMSPPF9TH6KPB3EGTG____0(GeneratedMessageLite.MethodToInvoke.NEW_BUILDER_, null);
                  GeneratedMessageLite.Builder resultBuilder = (GeneratedMessageLite.Builder)Cw$CwHaTSResult.DEFAULT_INSTANCE.dynamicMethod_1$514KOQJ1EPGIUR31DPJIUJR2D9IM6T1R9HL62TJ15TM62RJ75T7M4QJ5CDQ3MAACD9GNCO9FDHGMSPPF9TH6KPB3EGTG____0(GeneratedMessageLite.MethodToInvoke.NEW_BUILDER_, null);
                  String questionSetId = fragment.questionSetId;
                  // copyOnWrite comes before each direct write to builder.instance, so the fields
                  // are set on the builder's own copy of the message.
                  resultBuilder.copyOnWrite();
                  Cw$CwHaTSResult resultQuestion = (Cw$CwHaTSResult)resultBuilder.instance;
                  // A null question set id throws here, before anything is logged, so no
                  // confirmation is shown and the notification stays.
                  if(questionSetId == null) {
                     throw new NullPointerException();
                  }

                  // Each bit marks a field as set: 1 for the question set id, 2 for the question
                  // number, 8 for the order flag and 4 for the answer.
                  resultQuestion.bitField0_ |= 1;
                  resultQuestion.questionSetUid_ = questionSetId;
                  int questionNumber = fragment.questionNumber;
                  resultBuilder.copyOnWrite();
                  Cw$CwHaTSResult resultNumber = (Cw$CwHaTSResult)resultBuilder.instance;
                  resultNumber.bitField0_ |= 2;
                  resultNumber.questionId_ = questionNumber;
                  boolean isReverseOrder = fragment.isReverseOrder;
                  resultBuilder.copyOnWrite();
                  Cw$CwHaTSResult resultReverse = (Cw$CwHaTSResult)resultBuilder.instance;
                  resultReverse.bitField0_ |= 8;
                  resultReverse.isAnswerInReverseOrder_ = isReverseOrder;
                  // The answer is stored as the decimal text of the index, for example "2" for the
                  // third answer in the array.
                  String s = String.valueOf(index);
                  resultBuilder.copyOnWrite();
                  Cw$CwHaTSResult resultAnswer = (Cw$CwHaTSResult)resultBuilder.instance;
                  if(s == null) {
                     throw new NullPointerException();
                  }

                  resultAnswer.bitField0_ |= 4;
                  resultAnswer.answer_ = s;
                  eventBuilder.copyOnWrite();
                  // Attaches the filled result builder to the event message before the event is
                  // logged.
                  Cw$CwEvent.access$7600$51666RRD5TJMURR7DHIIUORFDLMMURHFDHNMEPR9DPJIUGRN4H1NEHBMCLN78EQCCDNMQBR7DTNMER355THMURBDDTN2UR3FCTJMIRJ75T1NE923ET462L2JA9IN6TBCEGI44TB9DHI6ASHR55B0____0((Cw$CwEvent)eventBuilder.instance, resultBuilder);
                  logger.logEvent$51666RRD5TJMURR7DHIIUORFDLMMURHFDHNMEPR9DPJIUGRN4H1NEHBMCLN78922ELKMOP35E8TIILG_0(eventBuilder);
                  fragment.showConfirmationAnimation();
                  Context context = fragment.getContext();
                  ((HatsStreamItemManager)HatsStreamItemManager.INSTANCE.get(context)).cancelHatsNotification(new Runnable() {
                     public final void run() {
                     }
                  });
               }

            }
         });
      } else {
         viewHolder.itemView.setText(viewHolder.fragment.getResources().getString(R.string.opt_out));
         viewHolder.itemView.setCompoundDrawablesRelativeWithIntrinsicBounds(viewHolder.fragment.getContext().getDrawable(R.drawable.ic_opt_out), (Drawable)null, (Drawable)null, (Drawable)null);
         viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View v) {
               HatsPagerFragment fragment = viewHolder.fragment;
               // Sends HatsService the opt-out action with the extra set to true. The flag is
               // stored by that service, not by this adapter.
               Intent intent = (new Intent(fragment.getContext(), HatsService.class)).setAction("com.google.android.clockwork.hats.SET_OPT_OUT_STATUS");
               intent.putExtra("extra_opt_out_status", true);
               fragment.getContext().startService(intent);
               fragment.showConfirmationAnimation();
            }
         });
      }
   }

   /**
    * View type 1 gets the question layout and every other type gets the answer layout. Both casts
    * expect the layout root to be a TextView.
    */
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewTypeId) {
      LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
      TextView list;
      if(viewTypeId == 1) {
         list = (TextView)layoutInflater.inflate(R.layout.hats_question, parent, false);
      } else {
         list = (TextView)layoutInflater.inflate(R.layout.hats_answer, parent, false);
      }

      return new HatsPagerFragment$AnswerListViewHolder(this.fragment, list);
   }

   public final int getItemViewType(int position) {
      // Only position 0 is type 1. The answer rows and the opt-out row are all type 2 and share
      // the answer layout.
      return position == 0?1:2;
   }
}
