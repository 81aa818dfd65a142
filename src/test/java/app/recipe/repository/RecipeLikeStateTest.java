/*
 * Checks that RecipeRepository's like state persists in the device's recipe-like box. Java cannot
 * call Kotlin suspend functions directly, so each call runs inside runBlocking through run. A
 * lambda receives the coroutine scope and the continuation and passes that continuation on as the
 * suspend function's last argument.
 */
package app.recipe.repository;

import static org.junit.Assert.assertEquals;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import com.fennelia.pam.AppStart;
import com.fennelia.pam.PamApplication;
import utils.http.safecall.Result;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Liking a recipe stores its like on the device, once; unliking removes it. */
@RunWith(RobolectricTestRunner.class)
public class RecipeLikeStateTest {

    @BeforeClass
    public static void server() {
        AppStart.startServer();
    }

    @Test
    public void likeAndUnlikeChangeTheStoredState() throws Exception {
        String id = "11111111-0000-4000-8000-000000000001";
        RecipeRepository repository = RecipeRepository.instance;
        assertEquals(false, liked(repository, id));

        run((scope, c) -> repository.likeRecipe(id, c));
        // Liking twice must still leave exactly one stored like.
        run((scope, c) -> repository.likeRecipe(id, c));
        assertEquals(true, liked(repository, id));
        assertEquals(1L, PamApplication.startupHelper.recipeLikeBox.count());

        run((scope, c) -> repository.unlikeRecipe(id, c));
        assertEquals(false, liked(repository, id));
    }

    /**
     * Returns the data of the hasState result. The cast throws if the result is not a
     * Result.Success.
     */
    private static Object liked(RecipeRepository repository, String id) throws Exception {
        Result<?> result = (Result<?>) run((scope, c) -> repository.hasState(id, c));
        return ((Result.Success<?>) result).data;
    }

    /**
     * A suspend block on CoroutineScope is, from Java, a Function2 taking the scope and a
     * continuation. That lets the lambdas above call suspend methods with c.
     */
    private static Object run(kotlin.jvm.functions.Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<? super Object>, Object> block)
            throws Exception {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, block);
    }
}
