package items

/**
 * The source a CAN data indicator shows, as IndicatorSourceMapper.findItem finds it for an
 * indicator's id (CanDataIndicatorController.refreshIndicator). Its users read no member of it.
 */
interface IndicatorItem
