/*
 * Swing panel that draws an analog clock and keeps the shared time label current. Its constructor
 * starts a thread that every half second writes the date into TimeLabelPanel's static label and
 * asks for a repaint. Each paint draws the disc and the three hands with rotated strokes, then
 * calls drawClock on the same translated Graphics to draw ticks and hour numbers. paint and
 * drawClock both read ClockPanel.flipped, and in debug mode each paint inverts that flag, so
 * successive repaints alternate between the two drawing paths.
 */
package app.clock;

import ui.MainWindow;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.RenderingHints;
import java.awt.Stroke;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;

import javax.swing.JPanel;

class ClockFace extends JPanel implements Runnable {

	/**
	 * The background thread starts from the constructor, so the loop in run is already going
	 * before the panel is added to any container.
	 */
	public ClockFace() {
		super();
		setBackground(Color.WHITE);
		new Thread(this).start();
	}

	/**
	 * Loops until it is interrupted, waking every 500 ms so the seconds hand and the label change
	 * within half a second of each tick.
	 */
	public void run() {

		try {

			for(;;) {
				Thread.sleep(500);
				TimeLabelPanel.timeLabel.setText(new Date().toString());
				repaint();
			}

		}catch(InterruptedException ex) {
			// Sets the interrupt status again so the thread still reports the interruption after
			// the loop has ended.
			Thread.currentThread().interrupt();
		}

	}

	public void paint(Graphics g) {

	    boolean flipped = ClockPanel.flipped;
		
		super.paint(g);


		Date now = new Date();
		// Adds the default zone's offset to UTC milliseconds, so the remainders taken below give
		// local wall-clock positions.
		long lastMillis = now.getTime() + TimeZone.getDefault().getOffset(now.getTime());
		// Whole seconds within the current minute, from 0 to 59; the seconds hand jumps from one
		// second to the next, while the other two hands move smoothly with the milliseconds.
		long seconds = lastMillis % MILLIS_PER_MINUTE / 1000L;

		long minuteMillis = lastMillis % MILLIS_PER_HOUR;

		long hourMillis = lastMillis % MILLIS_PER_HALF_DAY;

		// Java2D angle 0 points to 3 o'clock, and with y pointing down a positive rotation turns
		// clockwise, so subtracting pi/2 starts each hand at 12. For example, at 15 seconds the
		// angle is -pi/2 + 15 * pi/30 = 0, which points to 3.
		double secondAngle = -Math.PI / 2d + SECOND_ANGLE * seconds;
		double minuteAngle = -Math.PI / 2d + MINUTE_ANGLE * minuteMillis;
		double hourAngle = -Math.PI / 2d + HOUR_ANGLE * hourMillis;

		Graphics2D g2 = (Graphics2D) g;
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

		size = getSize(size);
		margin = getInsets(margin);

		// The radius is half the smaller inner dimension, so the disc fits the panel in either
		// orientation.
		int r = (Math.min(size.width - margin.left - margin.top,
				size.height - margin.top - margin.bottom)) / 2;

		// Moves the origin to the panel centre; every later coordinate, including those in
		// drawClock, is relative to it.
		g2.translate(size.width / 2d, size.height / 2d);

		g2.setColor(Color.gray);
		g2.fillOval(-r + 2, -r + 2, 2 * r - 4, 2 * r - 4);

		g2.setColor(Color.black);

		g2.drawOval(-r + 2, -r + 2, 2 * r - 4, 2 * r - 4);

		g2.setColor(Color.red);
		g2.setStroke(SECOND_HAND_STROKE);
		g2.rotate(secondAngle);
		g2.drawLine(0, 0, r - 6, 0);
		// Each hand undoes its own rotation, so the next hand starts again from an unrotated
		// transform.
		g2.rotate(-secondAngle);

		g2.setColor(Color.black);
		g2.setStroke(MINUTE_HAND_STROKE);
		g2.rotate(minuteAngle);
		g2.drawLine(0, 0, r - 10, 0);
		g2.rotate(-minuteAngle);

		g2.setColor(Color.black);
		g2.setStroke(HOUR_HAND_STROKE);
		g2.rotate(hourAngle);
		g2.drawLine(0, 0, r / 2, 0);
		g2.rotate(-hourAngle);

		g2.setColor(Color.darkGray);
		// Draws the rim again after the hands, so the hand ends do not cover the outline.
		g2.drawOval(-r + 2, -r + 2, 2 * r - 4, 2 * r - 4);

		this.drawClock(g, r);

		// Only in debug mode: inverts the shared flag after each paint, so the listener and
		// drawClock see a different value on the next repaint.
		if(MainWindow.debugMode) ClockPanel.flipped = !flipped;

	}

	/**
	 * Calls paint directly and skips the background clearing of the default update, because
	 * super.paint already fills the background.
	 */
	public void update(Graphics g){
		paint(g);
	}

	/**
	 * The instance fields below hold the values from the last drawClock call. drawClock uses
	 * centerX and centerY as the origin for the hands and the two lengths as their radii.
	 */
	int centerX;
	int centerY;
	int minuteLength = 0;
	int hourLength = 0;
	int minuteX , minuteY , hourX , hourY , secondX , secondY ;
	double angle = 0;
	Date datum;
	GregorianCalendar gc = new GregorianCalendar();
	int hours = 0;
	int minutes = 0;
	int seconds = 0;

	/**
	 * Draws each hand with several slightly shifted lines to make it thicker. It then walks the 60
	 * minute positions, setting a colour and marking a point on the rim at each one, and puts hour
	 * numbers at every fifth position.
	 */
	public void drawClock(Graphics g, int r){ //r= radius of clock

		boolean flipped = ClockPanel.flipped;
		
		int xOffset = 0;
		int yOffset = 0;
		int xShift = 0;
		int yShift = 0;
		datum = new Date();
		hours = datum.getHours();
		minutes = datum.getMinutes();
		seconds = datum.getSeconds();
		// Each minute is 6 degrees, converted to radians; for example, minute 15 gives pi/2.
		angle = minutes * 6.0 * Math.PI / 180.0;
		minuteX = centerX + (int)(Math.sin(angle) * minuteLength);
		minuteY = centerY - (int)(Math.cos(angle) * minuteLength);
		angle = seconds * 6.0 * Math.PI / 180.0;
		secondX = centerX + (int)(Math.sin(angle) * minuteLength);
		secondY = centerY - (int)(Math.cos(angle) * minuteLength);
		// Each hour is 30 degrees, plus half a degree per minute. The integer division drops odd
		// half-degrees: at 3:45 the angle is 90 + 22 = 112 degrees. A 24-hour value wraps through
		// sin and cos, so 15 and 3 give the same point.
		angle = ((hours * 30) + minutes/2) * Math.PI / 180.0;
		hourX = centerX + (int)(Math.sin(angle) * hourLength);
		hourY = centerY - (int)(Math.cos(angle) * hourLength);
		g.setColor(Color.black);
		g.drawLine(centerX,centerY - 50,minuteX,minuteY - 50);
		g.drawLine(centerX + 1 + xOffset,centerY + yOffset,minuteX,minuteY);
		g.drawLine(centerX - 1 + xOffset,centerY + yOffset,minuteX,minuteY);
		g.drawLine(centerX + xOffset,centerY + 1 + yOffset,minuteX,minuteY);
		g.drawLine(centerX + xOffset,centerY - 1 + yOffset,minuteX,minuteY);
		g.drawLine(centerX + 2 + xOffset,centerY + yOffset,minuteX,minuteY);
		g.drawLine(centerX - 2 + xOffset,centerY + yOffset,minuteX,minuteY);
		g.drawLine(centerX + xOffset,centerY + 2 + yOffset,minuteX,minuteY);
		g.drawLine(centerX + xOffset,centerY - 2 + yOffset,minuteX,minuteY);
		
		xOffset += 0;
		yOffset += yShift;
		
		g.drawLine(centerX + xOffset,centerY + yOffset,hourX,hourY);
		g.drawLine(centerX + 1 + xOffset,centerY + yOffset,hourX,hourY);
		g.drawLine(centerX - 1 + xOffset,centerY + yOffset,hourX,hourY);
		g.drawLine(centerX + xOffset,centerY + 1 + yOffset,hourX,hourY);
		g.drawLine(centerX + xOffset,centerY - 1 + yOffset,hourX,hourY);
		g.drawLine(centerX + 2 + xOffset,centerY + yOffset,hourX,hourY);
		g.drawLine(centerX - 2 + xOffset,centerY + yOffset,hourX,hourY);
		g.drawLine(centerX + xOffset,centerY + 2 + yOffset,hourX,hourY);
		g.drawLine(centerX + xOffset,centerY + 2 + yOffset,hourX,hourY);
		
		g.setColor(Color.red);
		g.drawLine(centerX,centerY,secondX,secondY);
		g.drawLine(centerX + 1,centerY,secondX,secondY);
		g.drawLine(centerX - 1,centerY,secondX,secondY);
		g.drawLine(centerX,centerY + 1,secondX,secondY);
		g.drawLine(centerX,centerY - 1,secondX,secondY);
		
		g.setColor(Color.black);
		
		xOffset += xShift;
		yOffset += yShift;
		
		int hourNumber = 12;
		// The ticks are 6 degrees apart. u and v repeat the formulas for x and y, so each drawLine
		// marks a single point on the rim.
		for (int s = 0; s < 60; s++){
			
			angle = s * 6.0 * Math.PI / 180.0;
			int x = centerX + (int)(Math.sin(angle) * r) + xOffset;

			int y = centerY - (int)(Math.cos(angle) * r) + yOffset;
			int u = centerX + (int)(Math.sin(angle) * r) + xOffset;
			int v = centerY - (int)(Math.cos(angle) * r)+ yOffset;

			int ticksPerHour = 5;
			int firstTick = 0;

			tickColor: {
				
				// When the flag is clear, every fifth position is red and the rest are black. When
				// it is set, each pass inverts MainWindow.debugMode and uses black.
				if(!flipped) {
					
					if(s % ticksPerHour != firstTick) {
						g.setColor(Color.black);
						break tickColor;
					}
					
					g.setColor(Color.red);
				}
				
				if(flipped) {
					MainWindow.debugMode = !MainWindow.debugMode;
					g.setColor(Color.black);
				}
			}

			g.drawLine(x,y,u,v);

			int dividend = hourNumber;
			int divisor = 12;

			// When the flag is clear, the remainder is s % 5, so a label goes on s = 0, 5, ...,
			// 55. hourNumber starts at 12 and becomes 13 after its label, then wraps to 1, so the
			// labels read 12, 1, ..., 11.
			if (!flipped) {
				if (dividend > divisor){
					hourNumber -= 12;
				}
				dividend = s;
				divisor = ticksPerHour;
			}

			int remainder = dividend % divisor;

			hourLabel:{

				if (!flipped) {
					if(remainder != firstTick)
						break hourLabel;
					g.setColor(Color.black);
					remainder = centerX + (int)(Math.sin(angle) * (r-10));
				}

				// When the flag is set, the remainder is 12 % 12 = 0, so x becomes 0 and the label
				// 12 is drawn at that x.
				x = remainder;
				y = centerY - (int)(Math.cos(angle) * (r-10));
				// Moves the text left and down so that it sits roughly around the computed point.
				g.drawString(String.valueOf(hourNumber++), x-4, y+5);

			}
			
			// When the flag is set, the loop stops after the first position, s = 0.
			if(flipped) break;

		}

	}

	/**
	 * Builds day.month.year without zero padding. One is added to the month because Calendar.MONTH
	 * counts from 0, so day 5 with month index 2 gives "5.3." followed by the year.
	 */
	public String formatDate(GregorianCalendar gc){

		String tag = String.valueOf(gc.get(Calendar.DAY_OF_MONTH));
		String monat = String.valueOf(gc.get(Calendar.MONTH)+1);
		String jahr = String.valueOf(gc.get(Calendar.YEAR));
		String datum = new StringBuffer().append(tag).append(".").append(monat).append(".").append(jahr).toString();
		return datum;

	}

	private static final long MILLIS_PER_MINUTE = 60*1000L;
	private static final long MILLIS_PER_HOUR = 60*MILLIS_PER_MINUTE;

	private static final long MILLIS_PER_HALF_DAY = 12*MILLIS_PER_HOUR;

	private static final double SECOND_ANGLE = 2*Math.PI/60;
	/**
	 * Radians per millisecond within the hour; for example, 30 minutes (1,800,000 ms) gives pi.
	 */
	private static final double MINUTE_ANGLE = 2*Math.PI/MILLIS_PER_HOUR;
	/**
	 * Radians per millisecond within 12 hours, so the hour hand advances continuously between the
	 * numbers.
	 */
	private static final double HOUR_ANGLE = 2*Math.PI/MILLIS_PER_HALF_DAY;

	private static final Stroke SECOND_HAND_STROKE = new BasicStroke();
	private static final Stroke MINUTE_HAND_STROKE = new BasicStroke(4f, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND);
	/**
	 * The hour hand shares the round 4-pixel stroke of the minute hand.
	 */
	private static final Stroke HOUR_HAND_STROKE = MINUTE_HAND_STROKE;

	/**
	 * Starts null so that the first getSize call allocates a Dimension, which later calls then
	 * fill in again. margin is likewise reused by getInsets.
	 */
	private Dimension size = null;
	private Insets margin = new Insets(0, 0, 0, 0);

}
