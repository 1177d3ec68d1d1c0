// Stand-in for the 0.x OnDateChangedListener of Material CalendarView (the served 1.4.3 has
// OnDateSelectedListener instead, and its setOnDateChangedListener takes that type): only the
// members this app calls. A shim: it is an OnDateSelectedListener that reports a selected date,
// or null when the date is deselected, to onDateChanged.
package com.prolificinteractive.materialcalendarview;

public interface OnDateChangedListener extends OnDateSelectedListener {

    void onDateChanged(MaterialCalendarView widget, CalendarDay date);

    @Override
    default void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected) {
        onDateChanged(widget, selected ? date : null);
    }
}
