package tek.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Enumeration;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;

import tek.apps.filteraid.FilterReadyState;
import tek.apps.filteraid.FilterSequencer;
import tek.apps.filteraid.FilterSequencingState;

/**
 * Filter Aid's FilterSequencer run through its Ready, Sequencing and Paused states. Only what needs
 * the scope is replaced: the acquisition setups of the ready and sequencing states and the filter run of processItem,
 * which here records the item (and, when gated, waits for a permit). The sequence has three items.
 */
class SequencingStateTest {

	static class RecordingState extends FilterSequencingState {
		final List<Object> processed = new Vector<Object>();
		final Semaphore gate = new Semaphore(Integer.MAX_VALUE);
		final Semaphore entered = new Semaphore(0);
		RecordingState(Sequencer aParent) { super(aParent); }
		protected void initializeForSequencing() { }
		protected void processItem(Object currentItem) {
			entered.release();
			gate.acquireUninterruptibly();
			processed.add(currentItem);
		}
	}

	static class TestFilterSequencer extends FilterSequencer {
		protected void initializeStates() {
			getStates().put("Ready", new FilterReadyState(this) { public void activate() { } });
			getStates().put("Sequencing", new RecordingState(this));
			getStates().put("Paused", new PauseState(this));
			activateState("Ready");
		}
		public Enumeration getSequenceEnumeration() { return new RangeEnumerator(1, 3); }
	}

	private final Sequencer sequencer = new TestFilterSequencer();
	private final RecordingState state = (RecordingState) sequencer.getStates().get("Sequencing");
	private final BlockingQueue<Object> states = new LinkedBlockingQueue<Object>();

	SequencingStateTest() {
		sequencer.addPropertyChangeListener(e -> {
			if (e.getPropertyName().equals("sequencerState")) states.add(e.getNewValue());
		});
	}

	private void awaitState(String name) throws InterruptedException {
		Object s;
		do {
			s = states.poll(10, TimeUnit.SECONDS);
			assertTrue(s != null, "no state change to " + name);
		} while (!s.equals(name));
		assertEquals(name, sequencer.getActiveStateName());
	}

	@Test
	void singleModeProcessesEachItemOnceAndReturnsToReady() throws Exception {
		sequencer.startSequencing();
		awaitState("Ready");
		assertEquals(List.of(1, 2, 3), state.processed);
	}

	@Test
	void freeRunRepeatsTheSequenceUntilStopped() throws Exception {
		sequencer.setSequencingMode("Free Run");
		sequencer.startSequencing();
		assertTrue(state.entered.tryAcquire(7, 10, TimeUnit.SECONDS));
		sequencer.stopSequencing();
		awaitState("Ready");
		int count = state.processed.size();
		assertTrue(count >= 6, "ran " + count + " items");
		Thread.sleep(100);
		assertEquals(count, state.processed.size());
	}

	@Test
	void pauseAndStopTakeEffectBetweenItems() throws Exception {
		state.gate.drainPermits();
		sequencer.startSequencing();
		assertTrue(state.entered.tryAcquire(10, TimeUnit.SECONDS));
		sequencer.pauseSequencing();
		state.gate.release();
		awaitState("Paused");
		assertEquals(List.of(1), state.processed);

		sequencer.continueSequencing();
		assertTrue(state.entered.tryAcquire(10, TimeUnit.SECONDS));
		sequencer.stopSequencing();
		state.gate.release();
		awaitState("Ready");
		assertEquals(List.of(1, 2), state.processed);
	}

	@Test
	void stopWhilePausedReturnsToReady() throws Exception {
		state.gate.drainPermits();
		sequencer.startSequencing();
		assertTrue(state.entered.tryAcquire(10, TimeUnit.SECONDS));
		sequencer.pauseSequencing();
		state.gate.release();
		awaitState("Paused");
		sequencer.stopSequencing();
		awaitState("Ready");
		assertEquals(List.of(1), state.processed);
	}

	@Test
	void invalidRemoteRequestsAreEchoedUnderThePublishedNames() {
		List<String> echoed = new Vector<String>();
		sequencer.addPropertyChangeListener(e -> echoed.add(e.getPropertyName() + "=" + e.getNewValue()));
		sequencer.propertyChange(new java.beans.PropertyChangeEvent(this, "sequencerMode", null, "Sometimes"));
		sequencer.propertyChange(new java.beans.PropertyChangeEvent(this, "sequencerState", null, "Asleep"));
		assertEquals(List.of("sequencerMode=Single", "sequencerState=Ready"), echoed);
	}
}
