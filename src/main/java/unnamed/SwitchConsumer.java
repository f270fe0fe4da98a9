/*
 * Packs many unrelated Consumer actions into one class, with the constructor's int picking the
 * branch of accept. Several branches drive batches: action4 runs prepare on a batch's
 * BatchAnimation items and then begin, action3 closes a batch, and action9 sends each item of a
 * DrawableGroup through action4 before clearing the group's list. Other branches act on tile
 * renderers, a sensor gateway's registered consumers and an attached layout's handle, and action15
 * passes a present Optional value on to action16. andThen goes through the same switch, but each
 * of its branches returns the interface default.
 */
package unnamed;

import android.graphics.drawable.AnimatedVectorDrawable;

import androidx.wear.ambient.AmbientLifecycleObserverKt;

import java.util.Optional;

import java.util.Map;
import java.util.Set;
import java.util.function.Consumer;

/**
 * One Consumer class whose accept body is chosen by the selector. Values outside 0–16 run the
 * default branch. The instances nothing uses for 8 and 10 (releasing an update handle, a type
 * declared nowhere) are in SwitchConsumerOrphans.
 */
public final class SwitchConsumer implements Consumer {
    /**
     * action17 has no case in accept, so it runs the default branch and expects a
     * TileResourceHandler.
     */
    public static final SwitchConsumer action17 = new SwitchConsumer(17);
    public static final SwitchConsumer action16 = new SwitchConsumer(16);
    public static final SwitchConsumer action15 = new SwitchConsumer(15);
    public static final SwitchConsumer action14 = new SwitchConsumer(14);
    public static final SwitchConsumer action13 = new SwitchConsumer(13);
    public static final SwitchConsumer action12 = new SwitchConsumer(12);
    public static final SwitchConsumer action11 = new SwitchConsumer(11);
    public static final SwitchConsumer action9 = new SwitchConsumer(9);
    public static final SwitchConsumer action5 = new SwitchConsumer(5);
    public static final SwitchConsumer action4 = new SwitchConsumer(4);
    public static final SwitchConsumer action3 = new SwitchConsumer(3);
    public static final SwitchConsumer action2 = new SwitchConsumer(2);
    public static final SwitchConsumer action1 = new SwitchConsumer(1);
    public static final SwitchConsumer action0 = new SwitchConsumer(0);

    // Picks which consumer body this instance runs.
    private final int selector;

    /**
     * Selectors 6, 8 and 10 have no case here and share the default branch with 17 and above;
     * every branch casts param, so an argument of the wrong type throws ClassCastException.
     */
    @Override
    public final void accept(Object param) {
        switch (selector) {
            // Selectors 0 to 2 cast to BatchItem before BatchAnimation, which is why ItemBatch and
            // case 4 filter with the matching ItemPredicate first.
            case 0: {
                ((BatchAnimation)(BatchItem)param).prepare();
                return;
            }
            case 1: {
                ((BatchAnimation)(BatchItem)param).finish();
                return;
            }
            case 2: {
                ((BatchAnimation)(BatchItem)param).begin();
                return;
            }
            case 3: {
                ((ItemBatch)param).close();
                return;
            }
            case 4: {
                ItemBatch itemBatch = (ItemBatch)param;
                // Two passes rather than one: every BatchAnimation gets prepare before any gets
                // begin, so no item begins while a later one is still unprepared.
                itemBatch.items.stream().filter(ItemPredicate.test0).forEach(SwitchConsumer.action0);
                itemBatch.items.stream().filter(ItemPredicate.test2).forEach(SwitchConsumer.action2);
                return;
            }
            case 5: {
                ((DrawableGroup) param).reset();
                return;
            }
            case 7: {
                ((DrawableGroup) param).stopMatching(2);
                return;
            }
            case 9: {
                DrawableGroup drawableGroup = (DrawableGroup) param;
                // Each item must be an ItemBatch because action4 casts to it; the list is cleared
                // only after every batch has been prepared and begun, so an exception from one
                // leaves the list intact.
                drawableGroup.items.forEach(SwitchConsumer.action4);
                drawableGroup.items.clear();
                return;
            }
            case 11: {
                ProtoTileRenderer renderer = (ProtoTileRenderer) param;
                int maxTiles = ProtoTilesManagerImpl.MAX_TILES;
                renderer.fetchTileContents(true);
                return;
            }
            case 12: {
                ((ProtoTileRenderer) param).resumeAll();
                return;
            }
            case 13: {
                ((TileRendererDelegate) param).D();
                return;
            }
            case 14: {
                Object state = ((TileRendererDelegate)param).a;
                if(state != null) {
                    SensorGatewayManager sensorGatewayManager = (SensorGatewayManager) state;
                    // Cached permission answers are dropped before consumers are checked against the
                    // granted permissions.
                    sensorGatewayManager.permissionCache.clear();
                    for(Map.Entry entry : (Set<Map.Entry>) sensorGatewayManager.sensorDataConsumers.entrySet()) {
                        SensorDataConsumer dataConsumer = (SensorDataConsumer) entry.getValue();
                        // Entries whose data type no longer has a granted permission are removed
                        // from the manager, and only after removal is runOnExecutor called on
                        // their bundle.
                        if(!sensorGatewayManager.isPermissionGranted(dataConsumer.dataType)) {
                            DependencyBundle dependencyBundle = (DependencyBundle) entry.getKey();
                            int sensorType = dataConsumer.dataType;
                            sensorGatewayManager.remove(dependencyBundle);
                            dependencyBundle.runOnExecutor();
                        }
                    }
                }

                return;
            }
            case 15: {
                Optional optional = (Optional) param;
                long time = ProtoTileRenderer.DEFAULT_TIMEOUT_MILLIS;
                // An empty Optional does nothing. A present value must be an TileRendererDelegate,
                // since action16 casts to it.
                optional.ifPresent(SwitchConsumer.action16);
                return;
            }
            // When reached from action15 the argument is non-null, since ifPresent runs only for a
            // present value.
            case 16: {
                ((AttachedLayout)((TileRendererDelegate)param).c).handle = null;
                return;
            }
            // Reached by action17 and by selectors 6, 8 and 10; the cast runs before logging, so
            // an argument that is neither a TileResourceHandler nor null throws instead of
            // logging.
            default: {
                TileResourceHandler handler = (TileResourceHandler) param;
                LogUtil.error("LockScreenChangeRcvr", "Failed to read companion node");
                return;
            }
        }
    }

    /**
     * Each branch returns the interface default, which runs this accept and then param's; a null
     * param throws NullPointerException at this call.
     */
    @Override
    public final Consumer andThen(Consumer param) {
        switch (selector) {
            case 0: {
                return Consumer.super.andThen(param);
            }
            case 1: {
                return Consumer.super.andThen(param);
            }
            case 2: {
                return Consumer.super.andThen(param);
            }
            case 3: {
                return Consumer.super.andThen(param);
            }
            case 4: {
                return Consumer.super.andThen(param);
            }
            case 5: {
                return Consumer.super.andThen(param);
            }
            case 6: {
                return Consumer.super.andThen(param);
            }
            case 7: {
                return Consumer.super.andThen(param);
            }
            case 8: {
                return Consumer.super.andThen(param);
            }
            case 9: {
                return Consumer.super.andThen(param);
            }
            case 10: {return Consumer.super.andThen(param);}
            case 11: {
                return Consumer.super.andThen(param);
            }
            case 12: {
                return Consumer.super.andThen(param);
            }
            case 13: {
                return Consumer.super.andThen(param);
            }
            case 14: {
                return Consumer.super.andThen(param);
            }
            case 15: {
                return Consumer.super.andThen(param);
            }
            case 16: {
                return Consumer.super.andThen(param);
            }
            default: {
                return Consumer.super.andThen(param);
            }
        }
    }

    public SwitchConsumer(int selector) {
        this.selector = selector;
    }
}
