// The seat map page's script (CalreNiaPresenter loads it after the coach's SVG): a tap on a seat
// (an SVG group with an id) hands the seat to the app through the "Android" bridge
// (SeatMapJsBridge.onSeatClicked) as the JSON of app.seating.Seat.
document.querySelectorAll('g[id]').forEach(function (group) {
    group.addEventListener('click', function () {
        var use = group.querySelector('use');
        Android.onSeatClicked(JSON.stringify({
            id: group.id,
            placeId: group.id,
            type: use ? (use.getAttribute('xlink:href') || use.getAttribute('href')) : '#' + group.id,
            dataSeatProperties: group.getAttribute('data-seat-properties')
        }));
    });
});
