// Stand-in for the Play services clearcut client's log sampler type (not served): what a logger
// decides sampling with; the one kind here is internal/LogSamplerImpl.
package com.google.android.gms.clearcut;

public interface ClearcutLogger$LogSampler {
}
