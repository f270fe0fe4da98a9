/*
 * Merges experiment tokens into a logging builder. addExperimentTokens gathers token sets from two
 * sources: the provided set, read only when the builder has token sources, and a per-package
 * lookup over the builder's config packages. Several sets are folded field by field into one
 * ExperimentTokens, while a single set is used as is. The result goes onto the builder's token
 * list and the contributing package names onto its package set; a deidentified logger instead
 * makes the call throw. mergeTokenArrays does the byte-array joins.
 */
package unnamed;

import com.google.common.base.Function;
import com.google.android.gms.phenotype.ExperimentTokens;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import javax.inject.Provider;

/**
 * Members of ExperimentTokenUtil that nothing calls and whose types are declared nowhere (split from it).
 * Out of the build.
 */
public final class ExperimentTokenUtilOrphans {

    /**
     * Adds experiment tokens to a logging context by merging sources and processing mappings.
     *
     * @param context    The logging context to update
     * @param primarySet Primary source of experiment token data
     * @param tokenMap   Secondary source mapping for experiment tokens
     */
    public static void addExperimentTokens(LogEventBuilder context, Provider primarySet, Function tokenMap) {
        // Token sets in the order found; no duplicate check, so the same set can be added by both
        // sources.
        ArrayList tokensToProcess = new ArrayList();
        // A set, so a package named by both sources is recorded only once.
        HashSet processedPackages = new HashSet();

        // Process primary source only when the builder has token sources
        if (!context.tokenSources.isEmpty()) {
            // A null set from the provider adds nothing rather than failing.
            Set primaryTokens = (Set) primarySet.get();
            if (primaryTokens != null) {
                for (ExperimentTokenData data : (Set<ExperimentTokenData>) primaryTokens) {
                    // A null token set is kept here; if it is the only one collected, the final
                    // null check adds no token.
                    tokensToProcess.add(data.experimentTokens);
                    processedPackages.add(data.configPackageName);
                }
            }
        }

        // Process additional package mappings
        List packages = context.configPackages;
        if (packages != null) {
            for (Object pkg : packages) {
                // A package the lookup maps to null is skipped and not recorded.
                ExperimentTokenData data = (ExperimentTokenData) tokenMap.apply((String) pkg);
                if (data != null) {
                    tokensToProcess.add(data.experimentTokens);
                    processedPackages.add(pkg);
                }
            }
        }

        // Create consolidated experiment tokens
        if (!tokensToProcess.isEmpty()) {
            ExperimentTokens finalTokens;
            // A single set is used as it is, user and all, with no merge.
            if (tokensToProcess.size() == 1) {
                finalTokens = (ExperimentTokens) tokensToProcess.get(0);
            } else {
                // The user is kept only when all tokens share the same one
                String baseId = "";
                if (!tokensToProcess.isEmpty()) {
                    baseId = ((ExperimentTokens) tokensToProcess.get(0)).user;
                    for (ExperimentTokens tokens : (List<ExperimentTokens>) tokensToProcess) {
                        if (!AnimatorResources.objectsEqual(baseId, tokens.user)) {
                            baseId = "";
                            break;
                        }
                    }
                }

                // Merge all token types
                byte[][] b = mergeTokenArrays(tokensToProcess, t -> t.gaiaCrossExperimentTokens);
                byte[][] c = mergeTokenArrays(tokensToProcess, t -> t.pseudonymousCrossExperimentTokens);
                byte[][] d = mergeTokenArrays(tokensToProcess, t -> t.alwaysCrossExperimentTokens);
                byte[][] e = mergeTokenArrays(tokensToProcess, t -> t.otherCrossExperimentTokens);

                // Merge integer arrays
                int intCount = 0;
                for (ExperimentTokens tokens : (List<ExperimentTokens>) tokensToProcess) {
                    if (tokens != null && tokens.weakExperimentIds != null) {
                        intCount += tokens.weakExperimentIds.length;
                    }
                }
                int[] mergedInts = new int[intCount];
                int intIndex = 0;
                for (ExperimentTokens tokens : (List<ExperimentTokens>) tokensToProcess) {
                    if (tokens != null && tokens.weakExperimentIds != null) {
                        for (int val : tokens.weakExperimentIds) {
                            mergedInts[intIndex++] = val;
                        }
                    }
                }

                // Merge byte arrays
                int byteCount = 0;
                for (ExperimentTokens tokens : (List<ExperimentTokens>) tokensToProcess) {
                    if (tokens != null && tokens.directExperimentToken != null) byteCount++;
                    if (tokens != null && tokens.additionalDirectExperimentTokens != null) byteCount += tokens.additionalDirectExperimentTokens.length;
                }
                byte[][] mergedBytes = new byte[byteCount][];
                int byteIndex = 0;
                for (ExperimentTokens tokens : (List<ExperimentTokens>) tokensToProcess) {
                    if (tokens != null && tokens.directExperimentToken != null) {
                        mergedBytes[byteIndex++] = tokens.directExperimentToken;
                    }
                    if (tokens != null && tokens.additionalDirectExperimentTokens != null) {
                        for (byte[] bArr : tokens.additionalDirectExperimentTokens) {
                            mergedBytes[byteIndex++] = bArr;
                        }
                    }
                }

                // Merge additional integer arrays
                int additionalIntCount = 0;
                for (ExperimentTokens tokens : (List<ExperimentTokens>) tokensToProcess) {
                    if (tokens != null && tokens.genericDimensions != null) {
                        additionalIntCount += tokens.genericDimensions.length;
                    }
                }
                int[] additionalInts = new int[additionalIntCount];
                int additionalIntIndex = 0;
                for (ExperimentTokens tokens : (List<ExperimentTokens>) tokensToProcess) {
                    if (tokens != null && tokens.genericDimensions != null) {
                        for (int val : tokens.genericDimensions) {
                            additionalInts[additionalIntIndex++] = val;
                        }
                    }
                }

                // Merge final byte arrays
                int finalByteCount = 0;
                for (ExperimentTokens tokens : (List<ExperimentTokens>) tokensToProcess) {
                    if (tokens != null && tokens.moreTokens != null) {
                        finalByteCount += tokens.moreTokens.length;
                    }
                }
                byte[][] finalByteArrays = new byte[finalByteCount][];
                int finalByteIndex = 0;
                for (ExperimentTokens tokens : (List<ExperimentTokens>) tokensToProcess) {
                    if (tokens != null && tokens.moreTokens != null) {
                        for (byte[] bArr : tokens.moreTokens) {
                            finalByteArrays[finalByteIndex++] = bArr;
                        }
                    }
                }

                // The merged set carries the shared user, or an empty one when the users differ.
                finalTokens = new ExperimentTokens(baseId, null, b, c, d, e, mergedInts, mergedBytes, additionalInts, finalByteArrays);
            }

            // Update context with merged data
            if (context.logger.isDeidentified()) {
                throw new IllegalArgumentException("addExperimentTokens forbidden on deidentified logger");
            }
            // Created on first use; later calls add to the same set.
            if (context.experimentPackages == null) {
                context.experimentPackages = new HashSet();
            }
            context.experimentPackages.addAll(processedPackages);

            if (context.logger.isDeidentified()) {
                throw new IllegalArgumentException("addExperimentTokens forbidden on deidentified logger");
            }
            // Null only when the single collected set was null; its packages are still recorded
            // above.
            if (finalTokens != null) {
                if (context.experimentTokens == null) {
                    context.experimentTokens = new ArrayList();
                }
                context.experimentTokens.add(finalTokens);
            }
        }
    }

    /** Concatenates one byte-array field of every token set, skipping null sets and null fields. */
    private static byte[][] mergeTokenArrays(List tokensList, java.util.function.Function<ExperimentTokens, byte[][]> field) {
        // Counts first so the result is sized exactly. field.apply runs again on each pass, so it
        // must return the same array each time for the copy to fit.
        int count = 0;
        for (ExperimentTokens tokens : (List<ExperimentTokens>) tokensList) {
            if (tokens != null && field.apply(tokens) != null) {
                count += field.apply(tokens).length;
            }
        }
        byte[][] merged = new byte[count][];
        int index = 0;
        for (ExperimentTokens tokens : (List<ExperimentTokens>) tokensList) {
            if (tokens != null && field.apply(tokens) != null) {
                for (byte[] token : field.apply(tokens)) {
                    merged[index++] = token;
                }
            }
        }
        // Empty, not null, when no set has the field.
        return merged;
    }
}
