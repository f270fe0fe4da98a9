/*
 * Copies every candidate in the repository's table into one VipCandidates message and writes it to
 * the local database's data file. The table lock is held for the whole run, including the disk
 * write, so table updates wait until the write ends; the database's I/O lock is taken inside it.
 * Candidates are appended to the message's repeated list, serialized to a temporary file, and that
 * file is renamed over the data file. I/O errors are logged, not thrown.
 */
package com.google.android.clockwork.home.stream.vip;

import android.util.Log;

import com.google.android.clockwork.api.common.vip.VipCandidates;
import com.google.android.clockwork.common.concurrent.ThreadUtils;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.LazyStringList;
import com.google.protobuf.PrimitiveNonBoxingCollection;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

final class VipRepository$$Lambda$2 implements Runnable {
  private final VipRepository repository;

  VipRepository$$Lambda$2(VipRepository vipRepository) {
    this.repository = vipRepository;
  }

  public final void run() {
    VipRepository vipRepository = this.repository;
    synchronized (vipRepository.candidatesTableLock) {
      GeneratedMessageLite.Builder builder = (GeneratedMessageLite.Builder) VipCandidates.DEFAULT_INSTANCE.dynamicMethod_1$514KOQJ1EPGIUR31DPJIUJR2D9IM6T1R9HL62TJ15TM62RJ75T7M4QJ5CDQ3MAACD9GNCO9FDHGMSPPF9TH6KPB3EGTG____0(5, null);
      // values() is a view of the table, and the table lock keeps it from changing while it is
      // copied.
      Collection candidatesToAdd = vipRepository.candidatesTable.values();
      builder.copyOnWrite();
      VipCandidates instance = (VipCandidates) builder.instance;
      // A list that can't be modified is swapped for a mutable copy whose capacity is twice the
      // current size, or 10 when empty; for example, 4 elements give capacity 8.
      if (!instance.candidates_.isModifiable()) {
        Internal.ProtobufList currentCandidates = instance.candidates_;
        int size = currentCandidates.size();
        instance.candidates_ = currentCandidates.mutableCopyWithCapacity(size != 0 ? size + size : 10);
      }
      List candidates = instance.candidates_;
      Internal.checkNotNull(candidatesToAdd);
      // Appends all candidates; on a null element the partial additions are rolled back.
      if (candidatesToAdd instanceof LazyStringList) {
        List underlyingElements = ((LazyStringList) candidatesToAdd).getUnderlyingElements();
        LazyStringList list = (LazyStringList) candidates;
        int startSize = candidates.size();
        for (Object element : underlyingElements) {
          if (element == null) {
            String message = "Element at index " + (list.size() - startSize) + " is null.";
            for (int i = list.size() - 1; i >= startSize; i--) {
              list.remove(i);
            }
            throw new NullPointerException(message);
          }
          if (element instanceof ByteString) {
            list.add((ByteString) element);
          } else {
            list.add((String) element);
          }
        }
      } else if (candidatesToAdd instanceof PrimitiveNonBoxingCollection) {
        // Added in one call, with no null check per element.
        candidates.addAll(candidatesToAdd);
      } else {
        if (candidates instanceof ArrayList) {
          ((ArrayList) candidates).ensureCapacity(candidates.size() + candidatesToAdd.size());
        }
        int startSize = candidates.size();
        for (Object element : candidatesToAdd) {
          if (element == null) {
            // The index counts from the first appended element: if 3 were added before the null,
            // the message names index 3, and those 3 are removed before the throw.
            String message = "Element at index " + (candidates.size() - startSize) + " is null.";
            for (int i = candidates.size() - 1; i >= startSize; i--) {
              candidates.remove(i);
            }
            throw new NullPointerException(message);
          }
          candidates.add(element);
        }
      }
      GeneratedMessageLite build = (GeneratedMessageLite) builder.build();
      VipLocalDatabase vipLocalDatabase = vipRepository.localDb;
      ThreadUtils.checkNotMainThread();
      synchronized (vipLocalDatabase.ioLock) {
        // If the directory can't be created, nothing is written and only an error is logged.
        if (vipLocalDatabase.filesDir.createDirectory()) {
          // Written to a temporary file first, then renamed over the data file.
          File file = vipLocalDatabase.filesDir.getFile("vips.data.tmp");
          File file2 = vipLocalDatabase.filesDir.getFile("vips.data");
          try {
            if (!file.exists()) {
              file.createNewFile();
            }
            try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
              // The buffer size is chosen from the message's serialized size, and flush pushes the
              // buffered bytes out before the stream is closed.
              CodedOutputStream newInstance = CodedOutputStream.newInstance(fileOutputStream, CodedOutputStream.computePreferredBufferSize(build.getSerializedSize()));
              build.writeTo(newInstance);
              newInstance.flush();
            }
            // Until this rename, a partly written temporary file leaves the existing data file
            // unchanged.
            file.renameTo(file2);
          } catch (IOException e) {
            Log.e("VipLocalDatabase", "Couldn't write candidates", e);
          }
        } else {
          Log.e("VipLocalDatabase", "Couldn't create directory");
        }
      }
    }
  }
}
