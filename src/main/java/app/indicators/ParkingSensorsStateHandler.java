/*
 * Reacts to the parking sensors turning on or off. On each true value it schedules the parking
 * return. Only on the first true value does it look up the parking preset page, remember the page
 * now shown in returnPage, and offer a SelectPageEvent to move there. On false, it cancels any
 * pending return job and returns from the parking page, but only if a switch or a saved return
 * page exists.
 */
package app.indicators;

import app.pages.PageInfo;
import app.pages.PresetIndicatorPage;
import kotlinx.coroutines.Job;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import ru.cyleno.vaglauncher.core.logger.Logger;

import java.util.List;

public final class ParkingSensorsStateHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    public boolean active;
    public final IndicatorsViewModel viewModel;

    public ParkingSensorsStateHandler(IndicatorsViewModel indicatorsViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = indicatorsViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ParkingSensorsStateHandler parkingSensorsStateHandler = new ParkingSensorsStateHandler(this.viewModel, continuation);
        // The boxed Boolean is unboxed here, so a null argument would throw.
        parkingSensorsStateHandler.active = ((Boolean) obj).booleanValue();
        return parkingSensorsStateHandler;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Boolean) obj).getClass();
        return ((ParkingSensorsStateHandler) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        boolean active = this.active;
        Logger logger = Logger.INSTANCE;
        logger.d("IndicatorsViewModel", "Parking sensors state changed, is active: " + active);
        IndicatorsViewModel indicatorsViewModel = this.viewModel;
        if (active) {
            // Runs on every true value, so repeated true values keep rescheduling the return.
            indicatorsViewModel.scheduleParkingReturn();
            // The flag is set before the lookup, so a missing page or already being on it still
            // counts as shown, and later true values skip this block.
            if (!indicatorsViewModel.parkingSensorsShown) {
                indicatorsViewModel.parkingSensorsShown = true;
                List pages = (List) indicatorsViewModel.pages.getValue();
                // Found by equals against a new PresetIndicatorPage; -1 means the list holds no
                // parking page.
                int parkingIndex = pages.indexOf(new PresetIndicatorPage(IndicatorType.PARKING));
                if (parkingIndex == -1) {
                    logger.i("IndicatorsViewModel", "Parking sensors page is not found");
                } else {
                    int selectedPage = ((IndicatorScreenState) indicatorsViewModel.screenState.getValue()).getSelectedPage();
                    if (selectedPage == parkingIndex) {
                        logger.i("IndicatorsViewModel", "You're already on parking sensors page");
                    } else {
                        // getOrNull gives null when selectedPage is out of range, for example 7
                        // with 5 pages, and then no switch is made.
                        PageInfo currentPage = (PageInfo) kotlin.collections.CollectionsKt.getOrNull(pages, selectedPage);
                        if (currentPage != null) {
                            // Remember the page to return to once the sensors go off
                            indicatorsViewModel.returnPage = currentPage;
                            indicatorsViewModel.autoReturnPending = false;
                            logger.i("IndicatorsViewModel",
                                    "Auto-switching to parking sensors page (sensors activated)");
                            // Page 3 as parkingIndex offers SelectPage(3); the fragment scrolls
                            // with smooth scrolling.
                            indicatorsViewModel.pageEvents.offer(new SelectPageEvent(parkingIndex));
                        }
                    }
                }
            }
        } else if (indicatorsViewModel.parkingSensorsShown || indicatorsViewModel.returnPage != null) {
            indicatorsViewModel.parkingSensorsShown = false;
            Job returnJob = indicatorsViewModel.returnJob;
            if (returnJob != null) {
                // The job in returnJob is stopped and the field cleared before the direct return
                // below.
                returnJob.cancel((java.util.concurrent.CancellationException) null);
            }
            indicatorsViewModel.returnJob = null;
            indicatorsViewModel.returnFromParkingSensors("parking sensors deactivated");
        }
        return Unit.INSTANCE;
    }
}
