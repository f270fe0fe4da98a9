/*
 * For kind 1, ranks a keycode list with the WatchFaceSupport's ranker and then packs the ranked
 * lists with its packer, returning the result as an already-completed future. Each of the two
 * passes is wrapped in its own android Trace section. Ranking yields a primary and a secondary
 * list, and packing runs the packer's steps over shared state to build one table that both lists
 * are packed against.
 */
package unnamed;

import com.google.common.util.concurrent.AsyncCallable;


import com.google.common.util.concurrent.Futures;
import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.MoreExecutors;

import com.google.common.base.Optional;

import android.os.Trace;

import androidx.wear.ambient.AmbientLifecycleObserverKt;


import com.google.common.util.concurrent.ListenableFuture;
import com.google.protobuf.GeneratedMessageLite;
import java.util.Iterator;
import java.util.Set;

/**
 * One async job chosen by kind: 1 ranks and packs keycodes (kind 0, the network usage metric, and
 * the upload run by any other value are in DeferredTask3Orphans). first and second hold that kind's
 * inputs.
 */
public final class DeferredTask3 implements AsyncCallable {
  private final int kind;
  public final Object first;
  public final Object second;

  public DeferredTask3(WatchFaceSupport watchFaceSupport, ImmutableList keycodeSet, int kind) {
    this.kind = kind;
    this.first = watchFaceSupport;
    this.second = keycodeSet;
  }

  @Override
  public final ListenableFuture call() {
    // Only kind 1 is handled here; every other value falls through to the exception below.
    switch (this.kind){
      case 1: {
        WatchFaceSupport support = (WatchFaceSupport) this.first;
        Object packerSource = support.packer;
        Object rankerSource = support.ranker;
        Trace.beginSection("RankerImpl.rank");
        Ranker ranker = (Ranker) rankerSource;
        ScoreTable primaryWeights = ranker.primaryWeights;
        ImmutableList keycodes = (ImmutableList) this.second;
        // Both candidate sets come from the same keycodes, using tier 1 with the primary weights
        // and tier 2 with the secondary weights.
        Set primaryCandidates = ranker.candidates(keycodes, 1, primaryWeights);
        Set secondaryCandidates = ranker.candidates(keycodes, 2, ranker.secondaryWeights);
        // The flag is computed over the whole primary set before filtering, so each candidate's
        // filter result can depend on all the others; on an empty set allMatch is true.
        boolean allMatch = primaryCandidates.stream().allMatch(new CandidateFilter(ranker, 0));
        RankedList primary = (RankedList) primaryCandidates.stream().filter(new MatchFilter(allMatch))
            .sorted(ranker.primaryOrder).map(LambdaFunctions.TO_VALUE)
            .collect(ListCollectors.toRankedList());
        // The filter is built from the finished primary list, so the primary list has to be
        // complete before the secondary list is built.
        RankedList secondary = (RankedList) secondaryCandidates.stream().filter(new CandidateFilter(primary, 2))
            .sorted(ranker.secondaryOrder).map(LambdaFunctions.TO_VALUE)
            .collect(ListCollectors.toRankedList());
        RankedResult ranked = new RankedResult(primary, secondary);
        Trace.endSection();
        Trace.beginSection("PackerImpl.pack");
        PackingState state = new PackingState(ranked);
        // Steps run in the set's iteration order, and each one mutates the same state before the
        // builder is read.
        Iterator iterator = ((Set) ((Packer) packerSource).steps).iterator();
        while (iterator.hasNext()) {
          ((PackStep) iterator.next()).apply(state);
        }
        PackedTable table = ((TableBuilder) state.builder).build();
        // The same table packs both the primary and the secondary list.
        PackedResult packed = PackedResult.of(Packer.pack(table, ranked.primary), Packer.pack(table, ranked.secondary));
        Trace.endSection();
        return CommonUtils.immediateFuture(packed);
      }
    }
    throw new IllegalStateException("kind " + this.kind);
  }
}
